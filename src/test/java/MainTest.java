/*
 * Runs the Main sketch without a window and checks what it does. start gives Main a 600 by 600
 * offscreen Java2D renderer, opens drawing on it and runs setup, so draw can be called directly
 * and pixels read back. bounced steps frames until one prints text and keeps the vertical speed
 * from just before that frame. printed sends System.out to a buffer around one action so the tests
 * can check that text.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;

// The jobs of the sketch, run headless: Main draws into an offscreen renderer.
class MainTest {

    /**
     * Vertical speed gained per frame in the air: one airborne frame takes yS from 0 to this
     * value.
     */
    static final float g = 0.1f;

    Main start() {
        Main sketch = new Main();
        PGraphicsJava2D pg = new PGraphicsJava2D();
        pg.setParent(sketch);
        // A non-primary renderer is drawn offscreen; beginDraw below opens it before setup issues
        // any drawing calls.
        pg.setPrimary(false);
        pg.setSize(600, 600);
        sketch.g = pg;
        pg.beginDraw();
        sketch.setup();
        return sketch;
    }

    // Draws until the console reports the first ground contact; ySBefore holds the vertical speed
    // before that frame.
    String bounce = "";
    float ySBefore;

    Main bounced() {
        Main sketch = start();
        // The loop gives up after 200 frames, leaving bounce empty if no contact was ever printed.
        for (int frame = 0; frame < 200 && bounce.isEmpty(); frame++) {
            // This is read before draw because the bouncing frame first adds gravity and then
            // replaces the speed.
            ySBefore = sketch.p1.yS;
            bounce = printed(sketch::draw);
        }
        return sketch;
    }

    String printed(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return text.toString();
    }

    @Test
    void startDrawsBlackFrameWhiteGroundAndRedBallWithGreenEdge() {
        Main sketch = start();
        sketch.draw();
        assertEquals(sketch.color(0), sketch.g.get(300, 580));
        assertEquals(sketch.color(255), sketch.g.get(150, 75));
        assertEquals(sketch.color(255), sketch.g.get(350, 167));
        assertEquals(sketch.color(255), sketch.g.get(163, 263));
        assertEquals(sketch.color(255), sketch.g.get(325, 400));
        assertEquals(sketch.color(255, 0, 0), sketch.g.get(75, 20));
        assertEquals(sketch.color(0, 255, 0), sketch.g.get(95, 20));
    }

    @Test
    void ballFallsAndBouncesOffFirstSegmentKeepingNinetyPercent() {
        Main sketch = bounced();
        assertEquals("Ground: 14 degrees, x ending at 250", bounce.trim());
        // Falling straight down at speed s onto incline a, the speed is mirrored about the incline:
        // (s sin 2a, -s cos 2a), times 0.9.
        double s = ySBefore + g, a = Math.atan2(50, 200);
        assertEquals(0.9 * s * Math.sin(2 * a), sketch.p1.xS, 1e-4);
        assertEquals(-0.9 * s * Math.cos(2 * a), sketch.p1.yS, 1e-4);
    }

    @Test
    void contactAfterBounceRollsAlongTheSlope() {
        Main sketch = bounced();
        sketch.p1.onGround(sketch.grounds);
        float incline = sketch.grounds.get(0).inclineAngle;
        double along = g * Math.sin(incline);
        // With incline about 0.245 rad, driveAngle is about 6.038 rad and the slope push is about
        // 0.1 × 0.2425 ≈ 0.0243.
        assertEquals(2 * Math.PI - incline, sketch.p1.driveAngle, 1e-5);
        assertEquals(along * Math.cos(incline), sketch.p1.xF, 1e-6);
        assertEquals(along * Math.sin(incline), sketch.p1.yF, 1e-6);
        // The next move adds the slope's push to the speeds.
        float xS = sketch.p1.xS, yS = sketch.p1.yS;
        sketch.p1.move();
        assertEquals(xS + along * Math.cos(incline), sketch.p1.xS, 1e-6);
        assertEquals(yS + along * Math.sin(incline), sketch.p1.yS, 1e-6);
    }

    @Test
    void arrowKeysDriveOnGroundOnly() {
        Main sketch = bounced();
        sketch.p1.onGround(sketch.grounds);
        sketch.keyPressed = true;
        sketch.key = PApplet.CODED;
        sketch.keyCode = PApplet.RIGHT;
        float xS = sketch.p1.xS, yS = sketch.p1.yS, drive = sketch.p1.driveAngle;
        String text = printed(sketch.p1::controls);
        // Since sin(driveAngle) = −sin(incline), subtracting 0.2·sin(drive) adds 0.2·sin(incline)
        // to yS. RIGHT therefore pushes down the slope on screen.
        assertEquals(xS + 0.2 * Math.cos(drive), sketch.p1.xS, 1e-6);
        assertEquals(yS - 0.2 * Math.sin(drive), sketch.p1.yS, 1e-6);
        assertTrue(text.startsWith("xS: "), text);

        sketch.keyCode = PApplet.LEFT;
        printed(sketch.p1::controls);
        // LEFT pushes 0.2 the opposite way, so after RIGHT the speeds return to their starting
        // values.
        assertEquals(xS, sketch.p1.xS, 1e-6);
        assertEquals(yS, sketch.p1.yS, 1e-6);

        // In the air only gravity acts on the first frame, and nothing is printed.
        Main air = start();
        air.keyPressed = true;
        air.key = PApplet.CODED;
        air.keyCode = PApplet.RIGHT;
        assertEquals("", printed(air::draw));
        assertEquals(0, air.p1.xS);
        assertEquals(g, air.p1.yS, 1e-6);
    }

    @Test
    void keyRResetsAndTheBallFallsAgain() {
        Main sketch = bounced();
        sketch.key = 'r';
        sketch.keyReleased();
        Player1 p1 = sketch.p1;
        // After the reset the ball is back at (75, 20), and every other listed value is zero.
        assertArrayEquals(new float[] {75, 20, 0, 0, 0, 0, 0, 0},
                new float[] {p1.x, p1.y, p1.xS, p1.yS, p1.xF, p1.yF, p1.xA, p1.yA});
        sketch.draw();
        sketch.draw();
        assertEquals(g, p1.yS, 1e-6);
        // Two frames later yS equals one frame's gravity and y has grown, so the ball is falling
        // again.
        assertTrue(p1.y > 20);
    }

    @Test
    void keySPausesAndKeyDResumes() {
        Main sketch = start();
        sketch.key = 's';
        sketch.keyReleased();
        // The s key stops the draw loop and the d key starts it again.
        assertFalse(sketch.isLooping());
        sketch.key = 'd';
        sketch.keyReleased();
        assertTrue(sketch.isLooping());
    }
}
