/*
 * Animates a growing field of branching snowflakes on a black Processing canvas. settings sizes
 * the window and fills the first FlakeNum slots of a fixed array. Each draw call clears the
 * screen, then draws each active flake as PSymmetry rotated copies of one recursive arm and moves
 * it. Draw also nudges a shared Wind value that every flake adds to its sideways drift. It then
 * appends one new flake per frame while the array has room.
 */
import processing.core.PApplet;

public class SnowFlakesFalling extends PApplet {
	class Snowflake {
		
		public float Size;
		float CXDrift;
		public int numlayers;
		public float[] Angles;
		public int[] Lengths;
		public int Color;
		public float StrokeWeight;
		public int Fallspeed;
		public int PSymmetry;
		public float ArmAngleDelta;
		float MaxRandRotation;
		
		public int CX;//X position of current shape
		public int CY;//Y position of current shape
		public float CRot = 0;//current rotation of shape
		public int CLayer;
		public float ArmStartRot = 0;
		
		public Snowflake()
		{

			CXDrift = 0.0f;
			Size = random(0.1f,0.5f);
			numlayers = parseInt(random(2,12));
			Angles = new float[numlayers];
			Lengths = new int[numlayers];
			for(int i = 0; i < numlayers; i++)
			{
				// Each segment turns by 0.1π to 1.9π radians relative to the previous segment's
				// direction.
				Angles[i] = random(100,1900)/1000.0f * PI;
				Lengths[i] = parseInt(random(10,100));
			}
			// More layers give a brighter gray, capped at 255; for example, a draw of 100 with 3
			// layers gives 300, which is clamped to 255.
			Color = min(parseInt(random(30,127)) * numlayers,255);
			// parseInt of random(0,2) is 0 or 1, so the stroke weight is either zero or Size.
			StrokeWeight = parseInt(random(0,2)) * Size;
			Fallspeed = parseInt(random(1,5));
			PSymmetry = parseInt(random(6,12));
			ArmAngleDelta = TWO_PI/PSymmetry;
			CXDrift = random(-2,2);
			CX = parseInt(random(ScreenWidth));
			CY = 0;
			CRot = 0;
			CLayer = 0;
			ArmStartRot = 0;
			MaxRandRotation = random(-1,1)/20.0f;
			
		}
		
		public void MoveSelf()
		{
			CXDrift += random(-1,1)/20.0f;
			CX += (CXDrift+Wind);
			CY += Fallspeed;
			// draw passes Angles[0] as the start angle, so changing it spins the whole flake a
			// little each frame.
			Angles[0] += MaxRandRotation;
			
			// wrap around the screen edges
			if(CY > ScreenHeight+10)
			{
				CY = -10;
				
			}
			if(CX > ScreenWidth+10)
			{
				CX = -10;
			}
			if(CX < -10)
			{
				CX = ScreenWidth+10;
				
			}
			

			
		}
		
		public void DrawSnowFlake(Point Startp,float StartAn)
		{
			// Stepping by ArmAngleDelta, which is TWO_PI/PSymmetry, spreads the arm copies evenly
			// around a full circle.
			for(int i = 0; i < PSymmetry; i++)
			{
				MakeArm(Startp,StartAn,0);
				StartAn += ArmAngleDelta;	
			}
			
		}

		/**
		 * Draws one segment per layer, each starting where the previous one ended, and recurses
		 * until Layernum reaches numlayers.
		 */
		public void MakeArm(Point Lastp,float LastAn,int Layernum)
		{
				stroke(Color);
				strokeWeight(StrokeWeight);
				if(Layernum >= numlayers)
				{
					return;
				}
				
				float NewAn = LastAn + Angles[Layernum];
				Point Newp = new Point(parseInt(Lastp.X + cos(NewAn)*Lengths[Layernum]*Size),parseInt(Lastp.Y + sin(NewAn)*Lengths[Layernum]*Size));
				line(Lastp.X,Lastp.Y,Newp.X,Newp.Y);
				Layernum += 1;
				
				MakeArm(Newp,NewAn,Layernum);

					
		}
		
	}

	class Point{
		public int X;
		public int Y;
		public Point(int xargs,int yargs)
		{
			X = xargs;
			Y = yargs;
		}
	}
	
	public int Tick = 0;
	public float Wind = 0;
	public float WindDelta = 0;

	
	public int ScreenWidth = 1960;
	public int ScreenHeight = 1080;
	public int FlakeNum = 20;
	public boolean Stopped = false;
	public int MaxSnowFlakeNum = 400;
	public Snowflake[] Snowflakes;
	
	public void setup() {
		frameRate(60);
		background(0);
	}
	
	public void settings()
	{

		size(ScreenWidth,ScreenHeight);	
		Snowflakes = InitializeSnow(FlakeNum);
	}
	
	public Snowflake[] InitializeSnow(int FlakeNum)
	{
		Snowflake[] newSnowflakes = new Snowflake[MaxSnowFlakeNum]; 
		for(int i = 0; i < FlakeNum; i++)
		{
			newSnowflakes[i] = new Snowflake();
			
		}
		
		return newSnowflakes;
		
	}
	
	public void draw() {
		background(0);
		
		for(int i = 0; i < FlakeNum; i++)
		{
			stroke(Snowflakes[i].Color);
			Point SfC = new Point(Snowflakes[i].CX,Snowflakes[i].CY);
			Snowflakes[i].DrawSnowFlake(SfC,Snowflakes[i].Angles[0]);
			Snowflakes[i].MoveSelf();
		
			
		}
		// Every 50 frames a new wind change is picked. It is negative once Wind exceeds 1 and
		// positive otherwise, so Wind climbs gradually and is pulled back after passing 1.
		if(Tick % 50 == 0)
		{
			if(Wind > 1)
			{
				WindDelta = random(-1,0)/100.0f;
			}else{
				WindDelta = random(0,1)/100.0f;
			}
				
				
		
		}
		
	
		Wind += WindDelta;
		
		// One flake is added per frame while FlakeNum + 1 stays below MaxSnowFlakeNum, so the
		// count stops at 399.
		if(FlakeNum + 1 < MaxSnowFlakeNum)
		{
			Snowflakes[FlakeNum] = new Snowflake(); FlakeNum += 1;
			println(FlakeNum);
		}
		
		Tick += 1;

	}	
	

	
	public static void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "SnowFlakesFalling" };
		if(passedArgs != null) { PApplet.main(concat(appletArgs, passedArgs)); }
		else { PApplet.main(appletArgs); }
	}

}
