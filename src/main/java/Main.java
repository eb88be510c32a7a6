/*
 * Processing sketch with a 600×600 window that builds four ground segments and one Player1. Each
 * frame clears to black, draws the segments, advances the player and then resolves ground contact.
 * Releasing r resets the player, s pauses the draw loop and d resumes it.
 */
import java.util.ArrayList;
import java.util.Collections;

import processing.core.PApplet;

public class Main extends PApplet {

    ArrayList<Ground> grounds;
    Player1 p1;
    float counter;

    @Override
    public void settings() {
        size(600, 600);
    }

    @Override
    public void setup() {
        grounds = new ArrayList<Ground>();
        Player.setPApplet(this);
        // Starts at rest at (75, 20), above g1, whose height at x 75 is 56.25.
        p1 = new Player1(75, 20, 0, 0);

        Ground g1 = new Ground(50, 50, 250, 100);
        Ground g2 = new Ground(250, 225, 550, 50);
        Ground g3 = new Ground(50, 200, 275, 325);
        Ground g4 = new Ground(200, 500, 450, 300);

        Ground.setPApplet(this);
        Collections.addAll(grounds, g1, g2, g3, g4);
    }

    @Override
    public void draw() {
        this.counter -= 0.2;
        background(0);
        for (Ground ground : grounds) {
            ground.show();
        }
        // The player moves before contact is checked, so collisions use the new position. Forces
        // set by onGround take effect in the next frame's move.
        p1.act();
        p1.onGround(grounds);
    }

    @Override
    public void keyReleased() {
        if (key == 'r') {
            p1.reset();
        } else if (key == 's') {
            this.noLoop();
        } else if (key == 'd') {
            this.loop();
        }
    }

    public static void main(String[] args) {
        PApplet.main("Main");
    }

}
