import processing.core.PApplet;

public class Player {

    protected final static float PI = 3.1415927f;
    protected final static float degreesToRadians = 0.017453292f;
    protected final static float radiansToDegrees = 57.295776f;
    /**
     * Gravity per tick; also the marker value that Player1 compares yF against.
     */
    protected final static float g = 0.1f;
    protected static PApplet p;
    /**
     * With mass 1, a force equals the acceleration it produces.
     */
    protected final static float mass = 1;

    protected float x; //x position
    protected float y; //y position
    protected float xS; //speed that will be added to the position by the end of the tick
    protected float yS; //same as xS, but for y-axis 
    protected float xA; //acceleration (speed is influenced by acceleration)
    protected float yA; //same as xA, but as for the y-axis 
    protected float diameter = 40;

    /**
     * Start position and speed, restored by reset.
     */
    protected float ogx, ogy, ogxS, ogyS;

    //xF and yF are both the forces applied to the character for the present tick
    protected float xF;
    /**
     * Starting at g makes the player fall from the first tick and makes its first ground contact
     * count as a bounce.
     */
    protected float yF = g;

    protected boolean onGround;
    //angle towards which the character drives, in radians
    protected float driveAngle = 0;

    public Player(float x_p, float y_p, float xs_p, float ys_p) {
        this.x = x_p;
        this.y = y_p;
        this.xS = xs_p;
        this.yS = ys_p;

        ogx = this.x;
        ogy = this.y;
        ogxS = this.xS;
        ogyS = this.yS;
    }

    public void addForce(float xForce, float yForce) {
        this.xF += xForce;
        this.yF += yForce;
    }

    public void reset() {
        this.x = this.ogx;
        this.y = this.ogy;
        this.xS = this.ogxS;
        this.yS = this.ogyS;
        // Cleared here; the next onGround call without contact sets yF back to g.
        this.yF = 0;
        this.xF = 0;
        this.yA = 0;
        this.xA = 0;
    }

    //prevents infitisimally small float values that also may cause problems with cos, arctancos, etc
    protected float tooSmall(float val) {
        // 0.098 is just under g, so a full gravity step (0.1) survives while smaller values become
        // 0.
        return Math.abs(val) < 0.098 ? 0 : val;
    }

    //returns the conversion of a radian value to a degrees value
    protected float deg(float rad) {
        return rad * radiansToDegrees;
    }

    /**
     * Returns the direction of (xSpeed, ySpeed) in [0, 2*PI), with y pointing down on screen; a
     * zero vector gives 0.
     */
    protected float findAngles(float xSpeed, float ySpeed) {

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

        // Rounded to a thousandth of a degree, then back to radians. Example: PI / 2 becomes
        // 90000, then 90.0 degrees.
        return Math.round(1000 * angle * radiansToDegrees) / 1000f * degreesToRadians;
    }

    protected float sin(float angle) {
        return (float) Math.sin(angle);
    }

    protected float cos(float angle) {
        return (float) Math.cos(angle);
    }

    protected float arctan(float val) {
        return (float) Math.atan(val);
    }

    public static void setPApplet(PApplet ap) {
        p = ap;
    }

}
