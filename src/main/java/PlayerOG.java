import processing.core.PApplet;

public class PlayerOG {
	
	protected final static float PI = 3.1415927f;
	protected final static float degreesToRadians = 0.017453292f;
	protected final static float radiansToDegrees = 57.295776f;
	protected final static float  g = 0.1f;
	protected static PApplet p;
	
	protected float x; //x position
	protected float y; //y position
	protected float xS; //speed that will be added to the position by the end of the tick
	protected float yS; //same as xS, but for y-axis 
	protected float xA; //acceleration (speed is influenced by acceleration)
	protected float yA; //same as xA, but as for the y-axis 
	/**
	 * Diameter of the drawn circle.
	 */
	protected float d = (float) 40;
	
	/**
	 * Start position and speed, restored by reset.
	 */
	protected float ogx, ogy, ogxS, ogyS;
	
	//xF and yF are both the forces applied to the character for the present tick
	protected float xF;
	/**
	 * Starts at 0, so no force acts until addForce is called.
	 */
	protected float yF;
	/**
	 * With mass 1, a force equals the acceleration it produces.
	 */
	protected float mass = 1;
	

	//angle towards which the character drives, in radians
	protected float driveAngle = 0;
	
	
	
	public PlayerOG(float x_p, float y_p, float xs_p, float ys_p) {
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
		this.xA = 0;
		this.yA = 0;
		this.xF = 0;
		// Forces and accelerations return to 0, so nothing acts until new forces are added.
		this.yF = 0;
	}
	
	//prevents infinitesimally small float values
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
	protected float findAngles(float xSpeed, float ySpeed){
		
		float angle;
		
		 //III, IV
		if (xSpeed < 0) {
			// With negative x the arctangent points the other way, so PI is added.
			angle = PI + arctan(ySpeed/xSpeed);
		
			//I
		}else if (xSpeed > 0 & ySpeed >= 0) {
			angle = arctan(ySpeed/xSpeed);
		
			//II
		}else if (xSpeed > 0 && ySpeed < 0) {
			angle = PI*2 + arctan(ySpeed/xSpeed);
		
		} //check if it's standing still
		else if (xSpeed == 0 && ySpeed == 0) {
			angle = 0;
		
		//y axis positive
		}else if(xSpeed == 0 && ySpeed >= 0) {
			angle = PI / 2;
		
		//y axis negative
		}else {
			angle = PI * 3 / 2;
		}
		
		// Rounded to a thousandth of a degree, then back to radians. Example: PI becomes 180000,
		// then 180.0 degrees.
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
	
	/**
	 * Shared by every instance; set it before anything is drawn.
	 */
	public static void setPApplet(PApplet ap) {
		p = ap;
	}

}
