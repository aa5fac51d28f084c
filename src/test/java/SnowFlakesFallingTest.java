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
			if((p & 0xFF) > 50) light += 1;
		}
		assertTrue(light > 0);
	}
}
