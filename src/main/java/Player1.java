/*
 * Simulates a ball under gravity with mass 1. move turns the current forces into speed and
 * position, controls adds speed along the slope while an arrow key is held on ground, and
 * onGround, called after act, picks the first colliding segment. While yF still equals gravity g
 * the ball is treated as falling and bounces, otherwise it rolls with a slope force. The onGround
 * flag from one frame gates the controls of the next.
 */
import java.util.ArrayList;

public class Player1 extends Player {

    public Player1(float x_p, float y_p, float xs_p, float ys_p) {
        super(x_p, y_p, xs_p, ys_p);
    }

    public void show() {
        p.fill(255, 0, 0);
        p.stroke(0, 255, 0);
        p.ellipse(this.x, this.y, this.diameter, this.diameter);
    }

    public void act() {
        this.move();
        this.show();
        this.controls();
    }

    public void controls() {
        if (p.keyPressed) {
            if (p.key == p.CODED && this.onGround) {
                float mag = 0.2f;
                if (p.keyCode == p.RIGHT) {
                    // driveAngle is 2π minus the incline, so this adds 0.2 along the segment
                    // toward x2. At incline 0.245 that is about +0.194 in x and +0.049 in y.
                    xS += mag * cos(this.driveAngle);
                    yS += -mag * sin(this.driveAngle);
                } else if (p.keyCode == p.LEFT) {
                    xS += -mag * cos(this.driveAngle);
                    yS += mag * sin(this.driveAngle);
                }
                System.out.println("xS: " + (int) (xS * 100) / 100.0 + ", yS: " + (int) (yS * 100) / 100.0);
            }
        }
    }

    public void move() {
        this.xA = xF / mass;
        this.yA = yF / mass;

        // Speeds under 0.098 in magnitude become exactly 0, which also keeps the sign division
        // below from dividing by zero.
        float tempxS = tooSmall(this.xS + this.xA);
        float tempyS = tooSmall(this.yS + this.yA);

        if(tempxS == 0) {
            this.xS = 0;
        }else {
            // Caps the magnitude at 6 and keeps the sign: -7.5 becomes -6.
            this.xS = Math.min(6, Math.abs(tempxS)) * tempxS / Math.abs(tempxS);
        }
        if(tempyS == 0) {
            this.yS = 0;        
        }else {
            this.yS = Math.min(6, Math.abs(tempyS)) * tempyS / Math.abs(tempyS);
        }

        this.x += this.xS;
        this.y += this.yS;
    }

    //player interacts with ground upon collision or after landing, where it stops rolling or free falling
    public void onGround(ArrayList<Ground> grounds) {

        //if it's free falling
        boolean hitTheGround = false;

        for (Ground ground : grounds) {

            float inclineAngle = ground.inclineAngle;

            // Segments are tried in list order, and the break below lets only the first colliding
            // one act per frame.
            if (ground.collide(this, this.diameter) && this.x < ground.x2) {

                if (!this.onGround) {
                    System.out.println("Ground: " + Math.round(this.deg(inclineAngle)) + " degrees, x ending at " + (int) ground.x2);
                }

                hitTheGround = true;
                // Exact comparison with g. A bounce sets yF to 0, so a ball still touching on the
                // next frame rolls instead of bouncing again.
                if (yF == g) {
                    this.bounceOffGround(inclineAngle);
                } else {
                    this.rollOnGround(inclineAngle);
                }
                break;
            }

        }

        this.onGround = hitTheGround;

        // Leaving every segment restores gravity and drops the slope force.
        if (!hitTheGround) {
            this.yF = g;
            this.xF = 0;
        }

    }

    public void bounceOffGround(float inclineAngle) {

        float fallAngle = findAngles(xS, yS);

        float bounceAngle = fallAngle - inclineAngle;

        // Mirrors the fall direction about the incline. For a flat segment and straight fall (0,
        // 2): fall angle π/2, bounce angle π/2, return angle 0, giving speed (0, -1.8).
        float returnAngle = PI - 2 * bounceAngle;

        float tempxS = xS;
        float tempyS = yS;

        float loss = 0.9f;
        this.yF = 0;

        // Rotates the speed by the return angle plus π, then keeps 90 percent of it.
        xS = (-tempxS * cos(returnAngle) + tempyS * sin(returnAngle)) * loss;
        yS = (-tempxS * sin(returnAngle) - tempyS * cos(returnAngle)) * loss;
    }

    public void rollOnGround(float inclineAngle) {
        this.driveAngle = PI * 2 - inclineAngle;
        // Gravity component along the slope, g·sin θ. For θ 0.245 this gives about 0.0243, split
        // into xF ≈ 0.0235 and yF ≈ 0.0059.
        float acceleration = g * sin(inclineAngle);
        xF = acceleration * cos(inclineAngle) * mass;
        yF = acceleration * sin(inclineAngle) * mass;
    }

}
