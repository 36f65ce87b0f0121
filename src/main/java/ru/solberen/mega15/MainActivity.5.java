package ru.solberen.mega15;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";
	String NOCONNECT0 = "No Connect";
	
	byte W_L=0;
	
	// созданные объекты отрисовки
	public class GraphicsView extends View 
	{
		Bitmap BMBG,
				BMClock,
				BMStat,
				BMSvitok,
				BMWTEarth,
				BMButtonOL,
				BMButtonOR,
				BMButtonOT,
				BMButtonRL,
				BMButtonRR,
				BMButtonRT;
		
		int Wi,Hi,Geld;

		// Размещение кнопки Like
		int aBtnLike=  80;
		int bBtnLike=  660;
		int cBtnLike=  400;
		int dBtnLike=  700;

		// Размещение свитка
		int aSvitok=  40;
		int bSvitok=  160;
		int cSvitok=  440;
		int dSvitok=  715;

		// Размещение основной кнопки меню
		int aMenuDown=  100;
		int bMenuDown=  725;
		int cMenuDown=  380;
		int dMenuDown=  755;

		float KK = 1;
		int ColorMain1, ColorMain2;
		boolean OWasLike;
		
		int xBtnEr;	
		int yBtnEr;
		

		/**
		 * State 1 draws only the clock over the header. State 2 performs blocking server reads and
		 * then draws the results.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn,byte State)
		{
			Rect r;
			Canvas c = new Canvas(BMIn);		
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Every screen repaints BMBG over the whole bitmap first, so nothing from the previous
			// frame remains.
			r = new Rect(0,0,Wi,Hi);
			c.drawBitmap(BMBG,null,r,paint);

			String S="WORLD TOP TEN";
			BMIn = GAMES.MyWrite3D(BMIn,S,P(50),ColorMain1,0,Wi,P(100),(byte)4);	
			r = new Rect(Wi/2-P(30),P(150),Wi/2+P(30),P(150)+P(60));
			c.drawBitmap(BMWTEarth,null,r,paint);
			if (State==1)
			{
				r = new Rect(Wi/2-P(15),P(400),Wi/2+P(15),P(400)+P(30));
				c.drawBitmap(BMClock,null,r,paint);
			}

			if (State==2)
			{
				S = GetStr("L_Menu_",W_L);
				BMIn = DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,S,"","","red",0,true);

				// Читаем количество публикаций
				String  K = GAMES.ServerReadKols(2);
								
				// WTGood reflects the last server call, so it is tested again after
				// ServerReadTop10 below.
				if (GAMES.WTGood)
				{
					S= GetStr("L_WTAll_",W_L)+" "+K;
					BMIn = GAMES.MyWrite3D(BMIn,S,P(20),ColorMain1,0,Wi,P(670),(byte)4);	
				}
				if (!GAMES.WTGood){
					S = NOCONNECT0;
					BMIn = GAMES.MyWrite3D(BMIn,S,P(20),ColorMain1,0,Wi,P(670),(byte)4);	
				}
				

				GAMES.ServerReadTop10(2);

				// Выводим первую десятку
				if (GAMES.WTGood)
				{
					// Slots run from 1 to 10, so the WT arrays need at least 11 entries. Slots
					// whose nick is "#" are left blank.
					for(int i=1;i<=10;i++)
					{
						if (!GAMES.WTNick[i].equals("#"))
						{
							S = ""+GAMES.WTPlace[i]+".";
							// The row baseline is P(i*32+250), which runs from P(282) for i=1 to
							// P(570) for i=10.
							BMIn = GAMES.MyWrite3D(BMIn,S,P(25),ColorMain2,P(50),Wi,P(i*32+250),(byte)5);	
							S = ""+GAMES.WTNick[i]+" ";
							BMIn = GAMES.MyWrite3D(BMIn,S,P(25),ColorMain2,P(90),Wi,P(i*32+250),(byte)5);	
							S = ""+GAMES.WTScore[i]+" ";
							BMIn = GAMES.MyWrite3D(BMIn,S,P(25),ColorMain2, P(0),Wi-P(50),P(i*32+250),(byte)6);	
						}
					}
				}
				if (!GAMES.WTGood)
				{
					S = NOCONNECT0;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),ColorMain1,0,Wi,P(400),(byte)4);	
					return BMIn;
				}
			}
			return BMIn;
		}


		public Bitmap DrawStat(Bitmap BMIn,byte State)
		{
			Rect r;
			Canvas c = new Canvas(BMIn);		
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			r = new Rect(0,0,Wi,Hi);
			c.drawBitmap(BMBG,null,r,paint);
		
			r = new Rect(Wi/2-P(30),P(160),Wi/2+P(30),P(160)+P(60));
			c.drawBitmap(BMStat,null,r,paint);
			String S ="WORLD STATS";
			BMIn = GAMES.MyWrite3D(BMIn,S,P(30),Color.YELLOW,0,Wi,P(120),(byte)4);	

			
			if (State==1)
			{
				r = new Rect(Wi/2-P(15),P(300),Wi/2+P(15),P(300)+P(30));
				c.drawBitmap(BMClock,null,r,paint);
			}
			
			if (State==2)
			{
				GAMES.ServerReadStat();
				
				if (GAMES.WTGood)
				{
					S=GetStr("L_Stat1_",W_L);
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.RED,P(10),Wi,P(280),(byte)5);		
					S=GetStr("L_Stat2_",W_L);
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.RED,P(10),Wi,P(310),(byte)5);		
					S=GetStr("L_Stat3_",W_L);
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.argb(255, 0, 255, 0),P(10),Wi,P(340),(byte)5);		
					S=GetStr("L_Stat4_",W_L);
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.argb(255, 0, 255, 0),P(10),Wi,P(370),(byte)5);		
					S=GetStr("L_Stat5_",W_L);
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.BLUE,P(10),Wi,P(400),(byte)5);		
					
					
					
					S=""+GAMES.Stat1;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.RED,0,Wi-P(10),P(280),(byte)6);		
					S=""+GAMES.Stat2;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.RED,0,Wi-P(10),P(310),(byte)6);		
					S=""+GAMES.Stat3;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.argb(255, 0, 255, 0),0,Wi-P(10),P(340),(byte)6);		
					S=GAMES.Stat4;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.argb(255, 0, 255, 0),0,Wi-P(10),P(370),(byte)6);		
					S=""+GAMES.Stat[1];
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.BLUE,0,Wi-P(10),P(400),(byte)6);		
					
					// Like stays clickable-looking only until OWasLike is set.
					BMIn = DrawButton(BMIn,aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);
				}
				if (!GAMES.WTGood)
				{
					S=NOCONNECT0;
					BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.YELLOW,0,Wi,P(280),(byte)1);		
				}
			}
			return BMIn;
		}


		public Bitmap DrawSend(Bitmap BMIn)
		{
			Rect r;
			Canvas c = new Canvas(BMIn);		
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			r = new Rect(0,0,Wi,Hi);
			c.drawBitmap(BMBG,null,r,paint);
			r = new Rect(aSvitok,bSvitok,cSvitok,dSvitok);
			c.drawBitmap(BMSvitok,null,r,paint);
			
			String S="WORLD TOP TEN";
			BMIn = GAMES.MyWrite3D(BMIn,S,P(50),ColorMain1,0,Wi,P(100),(byte)4);	
			r = new Rect(Wi/2-P(30),P(120),Wi/2+P(30),P(120)+P(60));
			c.drawBitmap(BMWTEarth,null,r,paint);
			
			
			S=GetStr("L_Player_",W_L);
			BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain1,0,Wi,P(130)+bSvitok,(byte)4);	
			S=NewName;
			BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain2,0,Wi,P(160)+bSvitok,(byte)4);	
			S=GetStr("L_Score_",W_L);
			BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain1,0,Wi,P(210)+bSvitok,(byte)4);	
			S=""+Geld;
			BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain2,0,Wi,P(240)+bSvitok,(byte)4);	

			
			// This check has to stay ahead of the WTState==1 block. A pass that starts at 1 only
			// draws the clock and moves to 2, so the blocking server write runs on the next pass,
			// after the clock is already on screen.
			if (GAMES.WTState==2)
			{
			
				GAMES.WTPlaceX  = GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Geld,"#","#");
				if (!GAMES.WTGood) GAMES.WTPlaceX = NOCONNECT0;
				GAMES.WTState = 0;
			}
			
			
			if (GAMES.WTState==1)
			{
				r = new Rect(Wi/2-P(15),bSvitok+P(270),Wi/2+P(15),bSvitok+P(270)+P(30));
				c.drawBitmap(BMClock,null,r,paint);
				GAMES.WTState = 2;
			}
			
			boolean Err = false;
			if (GAMES.WTPlaceX.equals("-1")) Err = true;
			// The place and the menu button appear only after the write has finished and WTPlaceX
			// is not "-1". With WTPlaceX "-1" the screen keeps no exit button.
			if ((GAMES.WTState!=2)&(!Err))
			{
				S=GetStr("L_Place_",W_L);
				BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain1,0,Wi,P(290)+bSvitok,(byte)4);	
				S=GAMES.WTPlaceX;
				BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain2,0,Wi,P(320)+bSvitok,(byte)4);		
				
				BMIn = DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true);
			}
			// While the write is pending, this requests the redraw that runs it. After the write,
			// WTState is 0 and no further redraw is requested.
			if (GAMES.WTState==2) invalidate();

				return BMIn;
		}
		
		/**
		 * W1 and H1 are the right and bottom edges, so W and H are derived from them.
		 */
		public Bitmap DrawButton(Bitmap BMIn,int x,int y, int W1, int H1, String S1, String S2, String S3,String Col, int Flag, boolean Enabled)
		{
			// На входе координаты левого верхнего и правого нижнего углов,
			// а не указатель на ресурс.
			int W=W1-x;
			int H=H1-y;
			Canvas c = new Canvas(BMIn);		
			
			
			
			//Выбор стиля кнопки
			Bitmap BMLL = BMButtonRL;
			Bitmap BMRR = BMButtonRR;
			Bitmap BMTT = BMButtonRT;
			if (Col.equals("red"))
			{
				BMLL = BMButtonRL;
				BMRR = BMButtonRR;
				BMTT = BMButtonRT;
			}
			if (Col.equals("orang"))
			{
				BMLL = BMButtonOL;
				BMRR = BMButtonOR;
				BMTT = BMButtonOT;
			}
			
			
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			
			
			// Cap width is 2/3 of the height, rounded up to even. For H=30, j=20; for H=29, 19
			// becomes 20. The two caps take 2j of the width and the middle fills the rest.
			int j = (int)(H/1.5);
			if (j%2==1)j++;
				
			Rect r = new Rect(x,y,x+j,y+H); //левый угол
				
			c.drawBitmap(BMLL,null,r,paint);
			r = new Rect(x+W-j*1,y,x+W,y+H); //правый угол
			c.drawBitmap(BMRR,null,r,paint);
			r = new Rect(x+j,y,x+W-j,y+H); //Середина
			c.drawBitmap(BMTT,null,r,paint);
				
			
			paint.setAntiAlias(true); 
		    paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		    float F = 20f*KK;
		    paint.setTextSize(F); //выбор мелкого шрифта
		    // F is 60% of the text size and is taken as the glyph height for vertical centring.
		    // With KK=1, size 20 gives F=12, and for H=30 the baseline is y+21.
		    F=6f*F/10f;
		    
		
			
		    // A colour name other than "red" or "orang" leaves the Paint default colour. Disabled
		    // buttons are grey whatever Col is.
		    if (Col.equals("red")&Enabled) 
		    {
		    	paint.setColor(Color.YELLOW);
		    }
		    if (Col.equals("orang")&Enabled) 
		    {
		    	paint.setColor(0xFFFFFFFF);
		        
		    }
		    
		    if (!Enabled)
		    {
		    	paint.setColor(0xFFcccccc);
		    }
		    

		    	
		    Rect bounds = new Rect(0,0,0,0);
		    //-----------------------------------
		    // Флаг = 0 - одна строка
		    //-----------------------------------
		    if (Flag==0)
		    {
		    	paint.getTextBounds(S1, 0, S1.length(), bounds); //центровка на х
		    	c.drawText(S1, x+(W-bounds.width())/2, y+(H-F)/2f+F, paint);	    		
		    }
		  //-----------------------------------
		    // Флаг = 1 - две строки
		    //-----------------------------------
		    
		    if (Flag==1)
		    {
		        // Two-string buttons always use white text, overriding the Enabled colour.
		        paint.setColor( 0xFFFFFFff ); 
		    	paint.getTextBounds(S2, 0, S2.length(), bounds); //центровка на х

		    	c.drawText(S1, x+40f*KK, y+(H-F)/2f+F, paint); 
		    	
		    	c.drawText(S2, x+W-40f*KK-bounds.width(), y+ (H-F)/2f+F, paint); 
		    }
		    //-----------------------------------
		    // Флаг = 2 - три строки
		    //-----------------------------------
		    
		    if (Flag==2)
		    {
		    	// The three-string layout colours only "aqua" and "navy"; any other Col keeps the
		    	// earlier colour.
		    	if (Col.equals("aqua")) paint.setColor( 0xFFFFFFff ); 
		    	if (Col.equals("navy")) paint.setColor( 0xFF00ffff );
		    	
		    	paint.getTextBounds(S2, 0, S2.length(), bounds); //центровка на х
		    	c.drawText(S1, x+30f*KK, y+(H-F)/2f+F, paint);  // левый
		    	c.drawText(S2, x+W-90f*KK-bounds.width(), y+(H-F)/2f+F, paint); 
		    	paint.getTextBounds(S3, 0, S3.length(), bounds); //центровка на х
		    	c.drawText(S3, x+W-30f*KK-bounds.width(), y+(H-F)/2f+F, paint); //текст с цифрами справа
		    }
		return BMIn;
		}

		
		
		public Bitmap DrawError(Bitmap BMIn)
		{
			Rect r;
			// These use raw pixels, not P(), and centre a 190-wide button. They are stored in
			// fields so the position stays available after this call.
			xBtnEr= (Wi-190)/2;
			yBtnEr= (120);
			Canvas c = new Canvas(BMIn);		
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			
			r = new Rect(0,0,Wi,Hi);
			c.drawBitmap(BMBG, null, r, paint);
			
			String S = getString(getResources().getIdentifier("error1", "string", getPackageName()));
			BMIn = GAMES.MyWrite(BMIn,S,14,Color.YELLOW,0,Wi,30,(byte)1);	
			S = getString(getResources().getIdentifier("error2", "string", getPackageName()));
			BMIn = GAMES.MyWrite(BMIn,S,14,Color.YELLOW,0,Wi,55,(byte)1);	
			S = getString(getResources().getIdentifier("error3", "string", getPackageName()));
			BMIn = GAMES.MyWrite(BMIn,S,14,Color.YELLOW,0,Wi,80,(byte)1);	
			BMIn = DrawButton(BMIn,xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29,"Ok","","","red",0,true);

			return BMIn;
		}
		
	}		
}
