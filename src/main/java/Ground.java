/*
 * Holds one straight ground segment between (x1, y1) and (x2, y2), drawn as a thick white line
 * through a static PApplet that setPApplet must provide before show runs. The constructor stores
 * the incline angle of the vector from the first to the second endpoint and flags segments with
 * equal x values as vertical. collide tests the player's circle. A vertical segment only needs
 * horizontal closeness. Any other segment interpolates the line's height at the player's x and
 * accepts a centre lying in a thin band just above it.
 */
import processing.core.PApplet;

//angles are in radians
public class Ground {

    private static final float PI = 3.1415927f;
    private static final double degreesToRadians = 0.017453292f;
    private static final double radiansToDegrees = 57.295776f;
    private static PApplet p;
    float x1, y1, x2, y2, inclineAngle;
    private final boolean verticalGround;

    public Ground(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // Example for g1 in Main, (50,50) to (250,100): findAngles(200, 50) is in the first
        // branch, atan(0.25) ≈ 0.245 rad, about 14.036 degrees.
        this.inclineAngle = findAngles(x2 - x1, y2 - y1);
        this.verticalGround = (x2 - x1) == 0;
    }

    public void show() {
        p.strokeWeight(3);
        p.stroke(255);
        p.line(this.x1, this.y1, this.x2, this.y2);
    }

    //p: player
    public boolean collide(Player p, float diameter) {
        float playerX = p.x;
        float playerY = p.y;
        float radius = diameter / 2;
        if (this.verticalGround) {
            return Math.abs(this.x1 - playerX) < (radius + 5);
        }
        // Linear interpolation along the segment. For g1 at playerX 75: 50 + 25 * 50 / 200 =
        // 56.25.
        float groundYAtPlayerX = this.y1 + ((playerX - this.x1) * (this.y2 - this.y1) / (this.x2 - this.x1));
        // A player with no vertical speed whose lower edge is already below the line does not
        // count as touching.
        if (p.yS == 0 && playerY + radius > groundYAtPlayerX) {
            return false;
        }
        // Assumes x1 < x2; a segment given right to left never matches here.
        boolean playerInBetweenX = this.x1 < playerX && playerX < this.x2;
        // With radius 20 and ground height 56.25, the centre must lie strictly between 31.25 and
        // 56.25.
        boolean playerInBetweenY = playerY > groundYAtPlayerX - radius - 5 && playerY < groundYAtPlayerX - radius + 20;
        return playerInBetweenX && playerInBetweenY;
    }

    private boolean collideRect(float xp, float yp, float d) {
        float Y = 0;
        if (this.x2 - this.x1 == 0) {
            Y = yp;
            if (Math.abs(this.x1 - xp) < (d / 2)) {
                return true;
            }
        } else {
            Y = this.y1 + ((xp - this.x1) * (this.y2 - this.y1) / (this.x2 - this.x1));
        }

        //check if the ellipse encloses the point...(xp, Y)
        if (this.x1 < xp && xp < this.x2 && yp < Y && Math.abs(yp - Y) < (d / (2 * Math.cos(this.inclineAngle)))) {
            return true;
        }
        return false;
    }

    /**
     * Maps a vector to an angle in [0, 2π) by quadrant. It handles zero x separately to avoid
     * dividing by it, and returns 0 for the zero vector.
     */
    private float findAngles(float xSpeed, float ySpeed) {

        float angle;

        //III, IV
        if (xSpeed < 0) {
            angle = PI + arctan(ySpeed / xSpeed);

            //I
        } else if (xSpeed > 0 & ySpeed >= 0) {
            angle = arctan(ySpeed / xSpeed);

            //II
        } else if (xSpeed > 0 && ySpeed < 0) {
            angle = PI * 2 + arctan(ySpeed / xSpeed);

        } //check if it's standing still
        else if (xSpeed == 0 && ySpeed == 0) {
            angle = 0;

            //y axis positive
        } else if (xSpeed == 0 && ySpeed >= 0) {
            angle = PI / 2;

            //y axis negative
        } else {
            angle = PI * 3 / 2;
        }

        // Rounds to the nearest thousandth of a degree before converting back to radians.
        return (float) (Math.round(1000 * angle * radiansToDegrees) / 1000.0 * degreesToRadians);
    }

    private float arctan(float val) {
        return (float) Math.atan(val);
    }

    public static void setPApplet(PApplet ap) {
        p = ap;
    }
}
