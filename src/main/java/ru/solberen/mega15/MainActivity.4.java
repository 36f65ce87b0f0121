package ru.solberen.mega15;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{
	SharedPreferences sPref;

	byte Mode = 1;

	////Fields of User data
	String NewName = "";
	String NewCity = "";
	String NewCountry = "";
	String NewSex = "M";

	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia";
	String CITY0 = "Moscow";

	byte W_L = 0;

	public class GraphicsView extends View
	{
		Bitmap BMDraw;

		Bitmap BMF1, BMF2,BMF3,BMF4,BMF5,BMF6,BMF7,BMF8,BMF9,BMF0;
		Bitmap BMIndi,BMClock,BMSoundY,BMSoundN;
		Bitmap BMButtonOL,BMButtonOR,BMButtonOT,BMButtonRL,BMButtonRR,BMButtonRT;
		Bitmap BMBG, BMBGx;
		Bitmap BMWTEarth, BMHelp, BMStat, BMKeyL, BMRamka1;

		int aEarth = 325, bEarth = 80;
		int cEarth = aEarth+60, dEarth = bEarth+60;

		int aHelp = 85, bHelp = 80;
		int cHelp = aHelp+59, dHelp = bHelp+59;

		int aStat = 390, bStat = 80;
		int cStat = aStat+60, dStat = bStat+60;

		int  aKeyL = 20, bKeyL = 80;
		int cKeyL = aKeyL+60, dKeyL = bKeyL+60;

		int aRamka1 = 10, bRamka1 = 10;
		int cRamka1 = 470, dRamka1 = 562;


		int Wi,Hi;
		float KK = 1.0F;
		float KKG = 1.0F;
		float KKV = 1.0F;


		//Save Settings and champions

		String [][] Cham;

		int[] Scores;

		boolean  O_SoundW;
		boolean OWasRun;
		boolean OWasLike;




		public void LoadBitmaps ()
		{
			// Uses the measured size, so this must run only after the view has been measured; at
			// 0x0, createBitmap below throws.
			Wi = getMeasuredWidth();
			Hi = getMeasuredHeight();

			BMDraw = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);

			// Scale factors against a 480x760 reference layout. For a 1080x1920 view, KKG = 2.25
			// and KKV ≈ 2.526.
			KKG = (float)Wi/480F;
			KKV = (float)Hi/760F;

			// KK takes the smaller factor so art scales evenly and always fits both sides; with
			// 1080x1920 it is 2.25.
			if (KKG>KKV) KK = KKV; else KK = KKG;
			// Runs before the bitmaps below are sized from the a/b/c/d fields, so those sizes use
			// whatever values it leaves.
			RecountXY();

			Options o = new Options();
			o.inScaled = false;

			LoadCaption();

			LoadBG();

			LoadMenu();

			android.graphics.Paint paint = new android.graphics.Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			///////////////////////////Ramka1

			BMRamka1 = Bitmap.createBitmap(cRamka1-aRamka1, dRamka1-bRamka1, Config.ARGB_8888);
			Canvas CBMRamka = new Canvas(BMRamka1);
			Bitmap BMx = BitmapFactory.decodeResource(getResources(), R.drawable.ramka1);
			CBMRamka.drawBitmap(BMx,null,new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1),paint);




			///////////////////////////////////Figures
			int t0 = (int)((cRamka1-aRamka1)/10);
			int t1 = (cRamka1-aRamka1-2*t0)/4;

			BMF1 = Bitmap.createBitmap(t1, 2*t1, Config.ARGB_8888);
			Canvas CM2 = new Canvas(BMF1);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
			CM2.drawBitmap(BMx,null,new Rect(0,0,t1,2*t1),paint);

			BMF2 = Bitmap.createBitmap(2*t1, 2*t1, Config.ARGB_8888);
			Canvas CM7 = new Canvas(BMF2);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
			CM7.drawBitmap(BMx,null,new Rect(0,0,2*t1,2*t1),paint);

			BMF3 = Bitmap.createBitmap(t1, 2*t1, Config.ARGB_8888);
			Canvas CM8 = new Canvas(BMF3);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
			CM8.drawBitmap(BMx,null,new Rect(0,0,t1,2*t1),paint);

			BMF4 = Bitmap.createBitmap(t1, 2*t1, Config.ARGB_8888);
			Canvas CM9 = new Canvas(BMF4);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f4);
			CM9.drawBitmap(BMx,null,new Rect(0,0,t1,2*t1),paint);

			BMF5 = Bitmap.createBitmap(2*t1, t1, Config.ARGB_8888);
			Canvas CO11 = new Canvas(BMF5);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f5);
			CO11.drawBitmap(BMx,null,new Rect(0,0,2*t1,t1),paint);

			BMF6 = Bitmap.createBitmap(t1, 2*t1, Config.ARGB_8888);
			Canvas CO14 = new Canvas(BMF6);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f6);
			CO14.drawBitmap(BMx,null,new Rect(0,0,t1,2*t1),paint);

			BMF7 = Bitmap.createBitmap(t1, t1, Config.ARGB_8888);
			Canvas CO17 = new Canvas(BMF7);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f7);
			CO17.drawBitmap(BMx,null,new Rect(0,0,t1,t1),paint);

			BMF8 = Bitmap.createBitmap(t1, t1, Config.ARGB_8888);
			Canvas CO18 = new Canvas(BMF8);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f8);
			CO18.drawBitmap(BMx,null,new Rect(0,0,t1,t1),paint);

			BMF9 = Bitmap.createBitmap(t1, t1, Config.ARGB_8888);
			Canvas CO19 = new Canvas(BMF9);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f9);
			CO19.drawBitmap(BMx,null,new Rect(0,0,t1,t1),paint);

			BMF0 = Bitmap.createBitmap(t1, t1, Config.ARGB_8888);
			Canvas CO20 = new Canvas(BMF0);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f0);
			CO20.drawBitmap(BMx,null,new Rect(0,0,t1,t1),paint);

			///////////////////////////////////////////Utilities

			BMSoundY = BitmapFactory.decodeResource(getResources(), R.drawable.soundy);
			BMSoundN = BitmapFactory.decodeResource(getResources(), R.drawable.soundn);
			BMIndi = BitmapFactory.decodeResource(getResources(), R.drawable.indi);
			BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
			BMButtonRL = BitmapFactory.decodeResource(getResources(), R.drawable.button_r_l);
			BMButtonRR = BitmapFactory.decodeResource(getResources(), R.drawable.button_r_r);
			BMButtonRT = BitmapFactory.decodeResource(getResources(), R.drawable.button_r_t);
			BMButtonOL = BitmapFactory.decodeResource(getResources(), R.drawable.button_o_l);
			BMButtonOR = BitmapFactory.decodeResource(getResources(), R.drawable.button_o_r);
			BMButtonOT = BitmapFactory.decodeResource(getResources(), R.drawable.button_o_t);

			BMWTEarth = Bitmap.createBitmap(cEarth-aEarth, dEarth-bEarth, Config.ARGB_8888);
			Canvas CWTEarth2 = new Canvas(BMWTEarth);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
			CWTEarth2.drawBitmap(BMx,null,new Rect(0,0,cEarth-aEarth,dEarth-bEarth),paint);

			BMHelp = Bitmap.createBitmap(cHelp-aHelp, dHelp-bHelp, Config.ARGB_8888);
			Canvas CHelp2 = new Canvas(BMHelp);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.help);
			CHelp2.drawBitmap(BMx,null,new Rect(0,0,cHelp-aHelp,dHelp-bHelp),paint);

			BMStat = Bitmap.createBitmap(cStat-aStat, dStat-bStat, Config.ARGB_8888);
			Canvas CStat2 = new Canvas(BMStat);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.stats);
			CStat2.drawBitmap(BMx,null,new Rect(0,0,cStat-aStat,dStat-bStat),paint);

			BMKeyL = Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Config.ARGB_8888);
			Canvas CKeyL2 = new Canvas(BMKeyL);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
			CKeyL2.drawBitmap(BMx,null,new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL),paint);

			/////////////////////////////////////////////////////////////////Precounts Checks
			if ((Wi < 480)|(Hi < 760)) {Mode = 0;} //View mode

			///////////////////////////////////////////////////////////BackGrounds///////////////////////
			// Tile the background pattern over the whole view
			BMBG = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);
			Canvas CMenuBG2 = new Canvas(BMBG);
			// Columns and rows run to size/tile + 1, so the 306x176 tiles overrun the edges. For
			// Wi = 1080 that is 4 columns, covering 1224 px.
			for(int p=1; p<=Wi/306+1; p++)
			 for(int r=1; r<= Hi/176+1; r++)
				 CMenuBG2.drawBitmap(BMBGx, (p-1)*306, (r-1)*176, paint);

			// BMBGx is recycled once tiled, so it must not be drawn again; LoadBG has to set it
			// before this point.
			BMBGx.recycle();

		}

		/**
		 * Rows 1..5 and columns 1..2 are used, so Cham needs at least 6x3 and Scores at least 6
		 * slots.
		 */
		void LoadChampions()
		{

			sPref = getSharedPreferences("Champions", MODE_PRIVATE);

			String Opti = sPref.getString("Sound","");
			// Any stored value other than "1" or "0" leaves O_SoundW unchanged.
			if (Opti.equals("1")) O_SoundW = true;
			if (Opti.equals("0")) O_SoundW = false;

			Opti = sPref.getString("Lang","");
			// A non-numeric stored value makes parseByte throw NumberFormatException.
			if (!Opti.equals("")) W_L = Byte.parseByte(Opti);

			Cham[1][1] = sPref.getString("Cham01_Name","");
			Cham[1][2] = sPref.getString("Cham01_Score","");

			Cham[2][1] = sPref.getString("Cham02_Name","");
			Cham[2][2] = sPref.getString("Cham02_Score","");

			Cham[3][1] = sPref.getString("Cham03_Name","");
			Cham[3][2] = sPref.getString("Cham03_Score","");

			Cham[4][1] = sPref.getString("Cham04_Name","");
			Cham[4][2] = sPref.getString("Cham04_Score","");

			Cham[5][1] = sPref.getString("Cham05_Name","");
			Cham[5][2] = sPref.getString("Cham05_Score","");

			Opti = sPref.getString("PHPPath","");
			if (!Opti.equals("")) GAMES.PHPPath = Opti;

			Opti = sPref.getString("OWasRun","");
			if (Opti.equals("1")) OWasRun = true;
			if (Opti.equals("0")) OWasRun = false;
			if (Opti.equals("")) OWasRun = false;

			Opti = sPref.getString("OWasLike","");
			if (Opti.equals("1")) OWasLike = true;
			if (Opti.equals("0")) OWasLike = false;
			if (Opti.equals("")) OWasLike = false;

			GAMES.DiDKey = sPref.getString("DiDKey","");


			NewName=sPref.getString("WTName","");
			NewCountry=sPref.getString("WTCountry","");
			NewCity=sPref.getString("WTCity","");
			NewSex = sPref.getString("WTSex","");

			if (NewName.equals("")) NewName = NAME0;
			if (NewCountry.equals("")) NewCountry = COUNTRY0;
			if (NewCity.equals("")) NewCity = CITY0;
			if (NewSex.equals("")) NewSex = "M";

			// Anything other than "M" or "W" falls back to "M".
			if (!(NewSex.equals("M"))&!(NewSex.equals("W"))) NewSex = "M";

			if (Cham[1][1] =="") {Cham[1][1] = "Unknown" ; Cham[1][2] = "0";}
			if (Cham[2][1] =="") {Cham[2][1] = "Unknown" ; Cham[2][2] = "0";}
			if (Cham[3][1] =="") {Cham[3][1] = "Unknown" ; Cham[3][2] = "0";}
			if (Cham[4][1] =="") {Cham[4][1] = "Unknown" ; Cham[4][2] = "0";}
			if (Cham[5][1] =="") {Cham[5][1] = "Unknown" ; Cham[5][2] = "0";}

			// Each stored score must parse as an int, or parseInt throws NumberFormatException.
			Scores[1] = Integer.parseInt(Cham[1][2]);
			Scores[2] = Integer.parseInt( Cham[2][2]);
			Scores[3] = Integer.parseInt( Cham[3][2]);
			Scores[4] = Integer.parseInt( Cham[4][2]);
			Scores[5] = Integer.parseInt( Cham[5][2]);



		}

		/**
		 * Keys and "1"/"0" boolean encoding must match LoadChampions, or values read back as
		 * defaults.
		 */
		void SaveChampions()
		{

			sPref = getSharedPreferences("Champions", MODE_PRIVATE);
			SharedPreferences.Editor editor = sPref.edit();

			editor.putString("Cham01_Name",Cham[1][1]);
			editor.putString("Cham01_Score",Cham[1][2]);

			editor.putString("Cham02_Name",Cham[2][1]);
			editor.putString("Cham02_Score",Cham[2][2]);

			editor.putString("Cham03_Name",Cham[3][1]);
			editor.putString("Cham03_Score",Cham[3][2]);

			editor.putString("Cham04_Name",Cham[4][1]);
			editor.putString("Cham04_Score",Cham[4][2]);

			editor.putString("Cham05_Name",Cham[5][1]);
			editor.putString("Cham05_Score",Cham[5][2]);

			String Opti;
			if (O_SoundW) Opti = "1";
			else Opti = "0";
			editor.putString("Sound",Opti);

			Opti = "" + W_L;
			editor.putString("Lang",Opti);



			editor.putString("WTName",NewName);
			editor.putString("WTCity",NewCity);
			editor.putString("WTCountry",NewCountry);
			editor.putString("WTSex",NewSex);

			editor.putString("PHPPath",GAMES.PHPPath);

			if (OWasRun) Opti = "1"; else Opti = "0";
			editor.putString("OWasRun",Opti);

			if (OWasLike) Opti = "1"; else Opti = "0";
			editor.putString("OWasLike",Opti);

			Opti = GAMES.DiDKey;
			editor.putString("DiDKey",Opti);

			// commit() writes synchronously on the calling thread.
			editor.commit();
		}

		/**
		 * Returns true only when a non-empty nick is stored; the password is copied even if empty.
		 */
		public boolean LoadAcc()
		{
			boolean AcF = false;
			sPref = getSharedPreferences("Account", MODE_PRIVATE);

			String LNick = sPref.getString("Nick","");
			String LPw = sPref.getString("Pw","");

			if (!(LNick.equals("")))
			{
				GAMES.AcUser.Nick = LNick;
				GAMES.AcUser.Pw = LPw;
				AcF=true;
			}
			return AcF;
		}


		/**
		 * Scales the left edge by KKG, then shifts by half the width gained between KKG and KK,
		 * which centres an element sized with KK. When KKG equals KK the shift is 0.
		 */
		public int KKLeft(int LLeft, int LWidth)
		{
			return (int)(LLeft*KKG+LWidth*(KKG-KK)/2);}

		/**
		 * Example: LTop = 80, LHeight = 60, KKV = 2.526, KK = 2.25 gives 202.1 + 8.3, which
		 * truncates to 210.
		 */
		public int KKTops(int LTop, int LHeight)
		{
			return (int)(LTop*KKV+LHeight*(KKV-KK)/2);
		}

		/**
		 * Rounds to the nearest pixel; P(60) at KK = 2.25 is 135.
		 */
		public int P(int x)
		{
			return (int)(Math.round(x*KK));
		}

		/**
		 * Resource name is SRes followed by the language number, e.g. "title" with WL = 1 looks up
		 * "title1". A missing name yields id 0 and getString throws Resources.NotFoundException.
		 */
		public String GetStr(String SRes, byte WL)
		{
			return MainActivity.this.getString(this.getResources().getIdentifier(SRes+ WL, "string", MainActivity.this.getPackageName()));
		}


	}
}
