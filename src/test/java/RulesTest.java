import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// The rules that the jobs rest on: speed limits, contact with a segment, and incline angles.
class RulesTest {

    static boolean touches(Ground ground, float x, float y, float yS) {
        return ground.collide(new Player1(x, y, 0, yS), 40);
    }

    @Test
    void moveCapsSpeedAtSixKeepingSignAndZeroesTinyValues() {
        Player1 player = new Player1(100, 100, -8, 0.05f);
        player.yF = 0;
        player.move();
        assertEquals(-6, player.xS);
        assertEquals(0, player.yS);
        assertEquals(94, player.x);
        assertEquals(100, player.y);
    }

    @Test
    void collide() {
        // A vertical segment is tested by horizontal distance alone: radius + 5.
        Ground wall = new Ground(100, 0, 100, 200);
        assertTrue(touches(wall, 124, 500, 1));
        assertFalse(touches(wall, 125, 0, 1));

        // With x1 > x2 the segment never touches.
        assertFalse(touches(new Ground(200, 100, 0, 100), 100, 79, 1));

        // The centre must lie from 5 above to 20 below where the lower edge meets the line.
        Ground floor = new Ground(0, 100, 200, 100);
        assertFalse(touches(floor, 100, 75, 1));
        assertTrue(touches(floor, 100, 76, 1));
        assertFalse(touches(floor, 100, 100, 1));
        assertFalse(touches(floor, 200, 90, 1));

        // With no vertical speed, a ball whose lower edge is below the line does not touch.
        assertTrue(touches(floor, 100, 80, 0));
        assertFalse(touches(floor, 100, 81, 0));
    }

    @Test
    void inclineAngleInEachQuadrant() {
        assertEquals(14, degrees(new Ground(50, 50, 250, 100)));
        assertEquals(330, degrees(new Ground(250, 225, 550, 50)));
        assertEquals(153, degrees(new Ground(100, 0, 0, 50)));
        assertEquals(90, degrees(new Ground(0, 0, 0, 100)));
        assertEquals(270, degrees(new Ground(0, 100, 0, 0)));
    }

    static long degrees(Ground ground) {
        return Math.round(Math.toDegrees(ground.inclineAngle));
    }
}
