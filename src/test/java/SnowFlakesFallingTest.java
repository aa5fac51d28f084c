/*
 * Tests a Processing sketch: one shared instance is started once before all tests and polled by
 * its frame count, while the edge test builds an unstarted instance and moves a single flake by
 * hand.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class SnowFlakesFallingTest {
	static SnowFlakesFalling sketch = new SnowFlakesFalling();

	@BeforeClass
	public static void start()
	{
		PApplet.runSketch(new String[] { "SnowFlakesFalling" }, sketch);
	}

	@Test(timeout = 60000)
	public void snowFallsAndGrows() throws InterruptedException
	{
		while(sketch.frameCount < 30) Thread.sleep(10);
		assertTrue(sketch.FlakeNum > 20);
		sketch.loadPixels();
		int light = 0;
		for(int p : sketch.pixels)
		{
			// Processing pixels are ARGB ints, so the low byte is the blue channel; a pixel counts
			// as light above 50.
			if((p & 0xFF) > 50) light += 1;
		}
		assertTrue(light > 0);
	}

	@Test
	public void flakesWrapRoundTheEdges()
	{
		SnowFlakesFalling still = new SnowFlakesFalling();
		SnowFlakesFalling.Snowflake flake = still.new Snowflake();
		flake.CY = still.ScreenHeight + 10;
		flake.MoveSelf();
		// A flake placed 10 below the screen is expected to reappear 10 above it.
		assertEquals(-10, flake.CY);
		flake.CX = still.ScreenWidth + 10;
		flake.CXDrift = 3;
		flake.MoveSelf();
		assertEquals(-10, flake.CX);
		flake.CX = -9;
		flake.CXDrift = -3;
		flake.MoveSelf();
		// Drifting left from -9 by -3 passes the left margin, so the flake should jump to 10 past
		// the right edge.
		assertEquals(still.ScreenWidth + 10, flake.CX);
		for(int i = 0; i < 5; i++) flake.MoveSelf();
		assertTrue(flake.CX >= 0 && flake.CX < still.ScreenWidth);
	}

	@Test(timeout = 180000)
	public void windTurnsBack() throws InterruptedException
	{
		sketch.Wind = 2;
		// The shared sketch keeps running, so the test waits 600 frames past the current one.
		int end = sketch.frameCount + 600;
		while(sketch.frameCount < end) Thread.sleep(10);
		assertTrue(sketch.Wind < 2);
	}
}
