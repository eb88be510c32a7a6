/*
 * Same ball model as Player1, but it works on acceleration directly rather than on forces. It has
 * no speed cap, and its controls do not check for ground contact. onGround only searches for a
 * colliding segment while movingOnGround is false, printing every segment's angle as it goes. The
 * first hit either bounces (when yA equals g) or starts rolling, which sets movingOnGround. A
 * second pass over all segments then clears both flags and restores gravity once none collide.
 */
import java.util.ArrayList;

public class Player1OG extends Player {
	
	boolean movingOnGround;
	boolean drivingOnGround;

	public Player1OG(float x_p, float y_p, float xs_p, float ys_p) {
		super(x_p, y_p, xs_p, ys_p);
	}
	
	public void show() {
		p.fill(255, 0 ,0);
		p.stroke(0, 255, 0);
		p.ellipse(this.x, this.y, this.diameter, this.diameter);
	}
	
	public void act() {
		this.move();
		this.show();
		this.controls();
	}
	
	public void controls() {
		//add controls with the arrow keys
		if(p.keyPressed && p.key == p.CODED) {
			float mag = 0.2f;
			if(p.keyCode == p.RIGHT) {
				xS += mag * cos(this.driveAngle);
				yS += -mag * sin(this.driveAngle);
			}else if(p.keyCode == p.LEFT) {
				xS += -mag * cos(this.driveAngle);
				yS += mag * sin(this.driveAngle);
			}
			
		}
	
	}
	
	public void move() {
		// Small speeds are zeroed before this tick's acceleration is added, so a speed of 0.05
		// with acceleration 0.1 becomes 0.1.
		this.xS = tooSmall(this.xS);
		this.yS = tooSmall(this.yS);
		
		this.xS += this.xA;
		this.yS += this.yA;
		
		this.x += this.xS;
		this.y += this.yS;
	}
	
	//player interacts with ground upon collision or after landing, where it stops rolling or free falling
	public void onGround(ArrayList<Ground> grounds) {
		// While rolling, the bounce and roll choice is skipped and the slope acceleration from
		// rollOnGround stays in effect.
		if(! this.movingOnGround) {
			boolean hitTheGround = false;
			
			for (Ground ground: grounds) {
				float gH = ground.inclineAngle;
				System.out.println("Ground: " + Math.round(this.deg(gH)) + " degrees, ending x-value: " + ground.x2);
				if(ground.collide(this, this.diameter) && this.x < ground.x2) {
					hitTheGround = true;
					if(yA == g) {
						bounceOffGround(gH);
					}
					else {
						rollOnGround(gH);
					}
					break;
				}
			
			}
			
			if(! hitTheGround) {
				this.yA = g;
				this.xA = 0;
			}
		}
	
		boolean stillMovingOnGround = false;
		
		// Unlike the first pass, this ignores the x < x2 condition.
		for (Ground ground: grounds) {
			if(ground.collide(this, this.diameter)) {
				stillMovingOnGround = true;
			}
		}
		
		if(stillMovingOnGround == false) {
			this.movingOnGround = false;
			this.drivingOnGround = false;
			this.yA = g;
			this.xA = 0;
		}
		
		
	}
	
	public void bounceOffGround(float gH) {
		float fallAngle = findAngles(this.xS, this.yS);
		
		float bounceAngle = fallAngle - gH;
		
		float returnAngle = PI - 2 * bounceAngle;
		
		float tempxS = this.xS;
		float tempyS = this.yS;
		// Keeps 80 percent of the reflected speed. Setting yA to 0 makes the next contact roll
		// rather than bounce.
		float loss = 0.8f;
		this.yA = 0;
		xS = (float) (-tempxS*cos(returnAngle) + tempyS*sin(returnAngle)) * loss;
		yS = (float) (-tempxS*sin(returnAngle) - tempyS*cos(returnAngle)) * loss;
	}
	
	public void rollOnGround(float gH) {
		// Setting movingOnGround here locks out the search above until contact is lost.
		this.driveAngle = 2 * PI - gH;
		this.movingOnGround = true;
		float a = g * sin(gH);
		this.xA = a * cos(gH);
		this.yA = a * sin(gH);
	}
	
	@Override
	public void reset() {
		// Also clears both ground flags, so the next onGround call searches the segments again.
		super.reset();
		this.movingOnGround = false;
		this.drivingOnGround = false;
	}
}
