package ru.solberen.mega15;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.MF0;

public class MainActivity extends Activity {
    private int S_Victory;
	String NewName = "";

	byte W_L = 0; //0-Англ.; 1-Рус.

    public class GraphicsView extends View {
		String[]
	      L_Me={"J. Smith", "Дж. Смит"}
		, L_Date={"18 December, 2022", "18 Декабря, 2022"}
		;
		String
		  L_Link12="www.author-site.example/progr/any.html"
		, L_Link22="www.company-site.example/progr/any.php"
		;
		String Version_G="V 1.7S";
		byte N_Link=1;
		boolean Slow=true;
		float KK=1.0F;
		int
			aCaption=10,bCaption=10,
			aIndi=165,bIndi=80,cIndi=315,dIndi=200,
			aRoses1=10,bRoses1=140,aRoses2=280,bRoses2=140,
			aSound=200,bSound=290,cSound=280,dSound=370,
			aLan=175,bLan=380,
			aBtnPlay=10,bBtnPlay=440,cBtnPlay=470,dBtnPlay=480,
			aBtnAbout=10,bBtnAbout=505,cBtnAbout=470,dBtnAbout=545,
			aBtnTop=10,bBtnTop=570,cBtnTop=470,dBtnTop=610,
			aBtnRule=10,bBtnRule=635,cBtnRule=470,dBtnRule=675,
			aBtnExit=10,bBtnExit=700,cBtnExit=470,dBtnExit=740,
			aEarth=325,bEarth=80,
			aHelp=85,bHelp=80,
			aStat=390,bStat=80,
			aKeyL=20,bKeyL=80,
			aSvitok=40,bSvitok=160,cSvitok=440,dSvitok=715,
			aMenuDown=100,bMenuDown=725,cMenuDown=380,dMenuDown=755,
			aRamka1=10,bRamka1=10,cRamka1=470,
			aRamka2=60,bRamka2=565,cRamka2=180,
			aRamka3=300,bRamka3=565,cRamka3=420,
			bAbLink1=95,
			aBtnTh=70,bBtnTh=140,cBtnTh=410,dBtnTh=170,
			aAbFirma=70,bAbFirma=610,cAbFirma=130,dAbFirma=670,
			aAbIcon=350,bAbIcon=610,cAbIcon=410,dAbIcon=670,
			aRule1=146,bRule1=145,cRule1=334,dRule1=370,
			aRule2=146,bRule2=445,cRule2=334,dRule2=670,
			ColorMain1,ColorMain2;
		Bitmap //Определить Bitmap
				BMBG,BMBGGame,BMRamka1,BMSvitok,BMCaption,BMIndi,BMHelp,BMWTEarth,BMRosaR,BMRosaL,BMStat,BMKeyL,BMLan,
				BMSoundY,BMSoundN,BMDraw,
		        BMFirma,BMIcon,
		        BMF0,BMF1,BMF2,BMF3,BMF4,BMF5,BMF6,BMF7,BMF8,BMF9,
		        BMM0,BMM1,BMM2,BMM3,BMM4,BMM5,BMM6,BMM7,BMM8,BMM9;
		String[][] Cham;
		byte[][] A;
		int 
			Wi,
			Geld,
			xTo,yTo
			,xFly,yFly,Step,Moves;
		byte SaveA
			,IMetka //Клеточка, из которой идет ход
			,JMetka
			,IClick //Клеточка, в которую идет ход
			,JClick
			,Kuda;
		boolean 
			Move=false //движение
			,Nachalo1
			,Gotovo
			,FlagAfterGame
			;
	    //Sound
		boolean 
		  O_SoundW
		;

		/**
		 * Renders page N onto BMIn and returns the bitmap the last helper call produced. N=1 is
		 * the main menu, 2 the top three, 3 the game, 8 the info page, and 9 and 10 the rules
		 * page. Any other N gets only the background.
		 */
		public Bitmap DrawPage(Bitmap BMIn, byte N) {
			Canvas c = new Canvas(BMIn);
		    Paint p = new Paint();
		    p.setAntiAlias(true);
		    p.setDither(true);
		    p.setFilterBitmap(true);
		    
		    // The game page skips BMBG because it paints BMBGGame over the whole canvas further
		    // down.
		    if(N !=3)c.drawBitmap(BMBG, 0, 0, null);
		    if (N==1) {
		        FlagAfterGame=false;
				c.drawBitmap(BMCaption, aCaption, bCaption, null);
				BMIn=ShowAcc(BMDraw,GAMES.AcOpen);
				c.drawBitmap(BMIndi,null,new Rect(aIndi, bIndi, cIndi, dIndi),p);//scale 
				BMIn=DrawButton(BMIn,aBtnPlay,bBtnPlay,cBtnPlay,dBtnPlay,GetStr( "L_Play_",W_L),"","","red",0,true);
				BMIn=DrawButton(BMIn,aBtnAbout,bBtnAbout,cBtnAbout,dBtnAbout,GetStr("L_About_",W_L),"","","red",0,true);
				BMIn=DrawButton(BMIn,aBtnTop,bBtnTop,cBtnTop,dBtnTop,GetStr("L_Top3_",W_L),"","","red",0,true); 
				BMIn=DrawButton(BMIn,aBtnRule,bBtnRule,cBtnRule,dBtnRule,GetStr("L_Rule_",W_L),"","","red",0,true); 
				BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,GetStr("L_Exit_",W_L),"","","red",0,true); 
			    //Write Rosa
			    if(!Slow){ 
					c.drawBitmap(BMRosaL, aRoses1, bRoses1, null);
					c.drawBitmap(BMRosaR, aRoses2, bRoses2, null);} 
			    BMIn=GAMES.MyWrite3D(BMIn,Cham[1][2],(int)(30*KK),Color.YELLOW,aIndi,cIndi,bIndi+P(70),(byte)1);
				if(O_SoundW)c.drawBitmap(BMSoundY,null,new Rect(aSound, bSound, cSound, dSound),p);//scale 
				if(!O_SoundW)c.drawBitmap(BMSoundN,null,new Rect(aSound, bSound, cSound, dSound),p);//scale
				c.drawBitmap(BMLan, aLan, bLan, null);//scale 
				c.drawBitmap(BMWTEarth, aEarth, bEarth, null);//scale
				c.drawBitmap(BMHelp, aHelp, bHelp, null);//scale
				c.drawBitmap(BMStat, aStat, bStat, null);//scale
				c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);//scale
		    }//Это страница main
		    if(N==2) {//top 3
				c.drawBitmap(BMCaption, aCaption, bCaption, null);
				c.drawBitmap(BMSvitok,null,new Rect(aSvitok, bSvitok, cSvitok, dSvitok),p);//scale 
			    BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_Top3B_",W_L),(int)(70*KK),ColorMain1,0,Wi,P(100),(byte)1); 
			    // Row i sits P(72) below row i-1. The name and the value of Cham[i] share the
			    // label row's baseline plus P(25), told apart only by their alignment byte.
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,"№"+i,P(25),ColorMain1,0,Wi
			    		,bSvitok+P(110)+P(72*(i-1)),(byte)1); 
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,Cham[i][1],P(23),ColorMain2, P(110),Wi-P(110)
			    		,bSvitok+P(110)+P(72*(i-1))+P(25),(byte)2); 
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,Cham[i][2],P(23),ColorMain2, P(110),Wi-P(110)
			    		,bSvitok+P(110)+P(72*(i-1))+P(25),(byte)3); 

				BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true); 
		    }//Это страница Top 3
		    if(N==3) {//This is mg15
		    	
		    	// Nachalo1 is a one-shot request: everything below runs once and then clears it,
		    	// so later redraws keep the position.
		    	if(Nachalo1) {
		    		Geld=5000;
		    		Moves=0;
					IMetka=0;
					JMetka=0;
					IClick=0;
					JClick=0;
			    	Kuda=0;
					SaveA=0;
					// Value 11 fills the whole 7x8 array, so every cell outside columns 1..4 and
					// rows 1..5 is non-zero. The pieces then cover 18 of the 20 inner cells. The
					// two 0 cells, (2,5) and (3,5), are the only ones no piece covers.
					for (byte i = 0; i <= 6;++i) for (byte j = 0; j <= 7;++j){A[i][j]=(byte) 11;}
					A[1][1]=(byte) 1;	;A[1][2]=(byte) 1;
					A[2][1]=(byte) 2;	;A[2][2]=(byte) 2;
					A[3][1]=(byte) 2;	;A[3][2]=(byte) 2;
					A[4][1]=(byte) 3;	;A[4][2]=(byte) 3;
					A[1][3]=(byte) 4;	;A[1][4]=(byte) 4;
					A[2][3]=(byte) 5;	;A[3][3]=(byte) 5;
					A[2][4]=(byte) 7;   ;A[3][4]=(byte) 8;
					A[4][3]=(byte) 6;	;A[4][4]=(byte) 6;
					A[1][5]=(byte) 9;   ;A[2][5]=(byte) 0;
				    A[3][5]=(byte) 0;	;A[4][5]=(byte)10;
					Nachalo1=false;
					Gotovo=false;
					Move=false; 
					// Every new game resets and sends the statistics, except under this exact
					// name.
					if(!NewName.equals("Dev-Tester")) {
						GAMES.NullStat();GAMES.Stat[1]=1;
						GAMES.ServerWriteStat3(GAMES.Stat);
					}
		    	}
		    	
		    	c.drawBitmap(BMBGGame, 0, 0, null);
		    	// Worked example: l=(470-10)/10=46 and w=(460-92)/4=92. Cell (i,j) therefore has
		    	// its top-left at (56+(i-1)*92, 56+(j-1)*92).
		    	int l=(cRamka1-aRamka1)/10;
		    	int w=(cRamka1-aRamka1-l*2)/4;
		    	
		        boolean []B1=new boolean[11];
		        for(byte i=1;i<=10;++i)B1[i]=true;
		        // Pieces occupy several cells, so B1[k] makes each value k draw once. Scanning i
		        // outer and j inner finds the top-left cell of a rectangular piece first.
		        for(byte k=(byte)1;k<=10;++k) for (byte i = (byte)1; i <= 4;++i) for (byte j=(byte)1;j<=5;++j){
				if(A[i][j]==k & B1[k]){
					if(k==1 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF1, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==2 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF2, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==3 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF3, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==4 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF4, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
 				    if(k==5 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF5, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==6 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF6, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==7 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF7, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==8 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF8, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==9 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF9, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==10 & (IMetka!=i | JMetka!=j)){c.drawBitmap(BMF0, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					
					// The marked bitmap is used only when (IMetka,JMetka) equals that first-found
					// cell. Any other cell of the piece draws it unmarked.
					if(k==1 & IMetka==i & JMetka==j){c.drawBitmap(BMM1, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}				
					if(k==2 & IMetka==i & JMetka==j){c.drawBitmap(BMM2, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==3 & IMetka==i & JMetka==j){c.drawBitmap(BMM3, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==4 & IMetka==i & JMetka==j){c.drawBitmap(BMM4, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==5 & IMetka==i & JMetka==j){c.drawBitmap(BMM5, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==6 & IMetka==i & JMetka==j){c.drawBitmap(BMM6, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}					
					if(k==7 & IMetka==i & JMetka==j){c.drawBitmap(BMM7, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==8 & IMetka==i & JMetka==j){c.drawBitmap(BMM8, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
					if(k==9 & IMetka==i & JMetka==j){c.drawBitmap(BMM9, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}				
					if(k==10 & IMetka==i & JMetka==j){c.drawBitmap(BMM0, aRamka1+l+ (i-1)*w , bRamka1+l+(j-1)*w, null);B1[k]=false;}
				}
				}
				
				BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_Moves_",W_L),(int)(12*KK),Color.RED,aRamka2,cRamka2,bRamka2+P(16),(byte)1);
				BMIn=GAMES.MyWrite3D(BMIn,""+Moves,(int)(24*KK),Color.YELLOW,aRamka2,cRamka2,bRamka2+P(55),(byte)1);
				BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_Score_",W_L),(int)(12*KK),Color.RED,aRamka3,cRamka3,bRamka3+P(16),(byte)1);
				BMIn=GAMES.MyWrite3D(BMIn,""+Geld,(int)(24*KK),Color.YELLOW,aRamka3,cRamka3,bRamka3+P(55),(byte)1);
				//Проверить на победу
				if((A[2][4]==2 & A[3][4]==2) & (A[2][5]==2 & A[3][5]==2)){
					Gotovo=true;
					Zv_Sound(S_Victory) 														;

					// AcGameOn is cleared after this block, so the account record is updated at
					// most once per won game.
					if (GAMES.AcGameOn){
					int  RES=Geld;
					int SaveB;double SaveR;
					MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID); 
					Boolean InfoGGood1=false; 
					if(MF0.WTGood) InfoGGood1=true;
					boolean Bo=false;
					if(InfoGGood1) { //Повышать, только если лучше
						// The record is saved even when neither value rises. If the save fails,
						// the in-memory copy is put back to what was read.
						SaveB=MF0.AcGame.Best;SaveR=MF0.AcGame.Rating;
						if(RES>MF0.AcGame.Rating) {MF0.AcGame.Rating=RES;}
						if(RES>MF0.AcGame.Best) {MF0.AcGame.Best=RES;}
						MF0.UsersSaveGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID,MF0.AcGame); 
						Bo=MF0.WTGood; 
						if (!Bo) {MF0.AcGame.Best=SaveB;MF0.AcGame.Rating=SaveR;}
					}
					// Reaching here with Bo false means either the read or the save failed. The
					// message is shown and AcOpen is set to 1.
					if (!Bo) {Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();GAMES.AcOpen=1;}
					GAMES.AcGameOn=false;
					}
					
				}
				
				
				// A move starts only while nothing is flying and Kuda is set. The piece flies from
				// the marked cell's pixel position to xTo,yTo, which by default is the clicked
				// cell.
				if((!Move) & (Kuda!=0)){
					Move=true ;
					xFly=aRamka1+l+ (IMetka-1)*w ;yFly=bRamka1+l+(JMetka-1)*w ;
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JClick-1)*w ;//Default
				// For values 1, 3, 4 and 6 the flight stays on row JMetka, so a sideways move
				// lands on the piece's top row whichever of its two cells was clicked.
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==1)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
					}
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==3)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
					}
				// For values 1, 3, 4 and 6, the new top cell is one above the clicked cell. With
				// JMetka=2 and JClick=4, the piece flies to row 3.
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==4)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JClick-2)*w ;
					}
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==14)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JClick-2)*w ;
					}
				if((SaveA==5) & (Kuda==2)){
					xTo=aRamka1+l+ (IMetka-1)*w ;yTo=bRamka1+l+(JClick-1)*w ;
					}
				if((SaveA==5) & (Kuda==3)){
					// For value 5 the new left cell is one left of the clicked cell. With
					// IClick=4, it lands in column 3.
					xTo=aRamka1+l+ (IClick-2)*w ;yTo=bRamka1+l+(JClick-1)*w ;
					}
				if((SaveA==5) & (Kuda==13)){
					xTo=aRamka1+l+ (IClick-2)*w ;yTo=bRamka1+l+(JClick-1)*w ;
					}
				if((SaveA==5) & (Kuda==4)){
					xTo=aRamka1+l+ (IMetka-1)*w ;yTo=bRamka1+l+(JClick-1)*w ;
					}
				if((SaveA==2) & (Kuda==1)){xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
				}
				if((SaveA==2) & (Kuda==2)){xTo=aRamka1+l+ (IMetka-1)*w ;yTo=bRamka1+l+(JClick-1)*w ;
				}
				if((SaveA==2) & (Kuda==3)){xTo=aRamka1+l+ (IClick-2)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
				}
				// Value 2 moving down lands one row lower, at JMetka+1, regardless of the clicked
				// cell.
				if((SaveA==2) & (Kuda==4)){xTo=aRamka1+l+ (IMetka-1)*w ;yTo=bRamka1+l+(JMetka+0)*w ;
				}
				}				
				// Kuda 11 to 14 fly in the same directions as 1 to 4: left, up, right, down. Each
				// frame moves Step pixels and snaps to the target once it is reached or passed.
				if(Move){
					if((Kuda==1) | (Kuda==11)) {
						xFly=xFly-Step ;if (xFly<=xTo){xFly=xTo;Move=false;}
						}
					if((Kuda==2) | (Kuda==12)) {
						yFly=yFly-Step ;if (yFly<=yTo){yFly=yTo;Move=false;}
						}
					if((Kuda==3) | (Kuda==13)) {
						xFly=xFly+Step ;if (xFly>=xTo){xFly=xTo;Move=false;}
						}
					if((Kuda==4) | (Kuda==14)) {
						yFly=yFly+Step ;if (yFly>=yTo){yFly=yTo;Move=false;}
						}	
					if(SaveA==1) c.drawBitmap(BMM1, xFly, yFly, null);
					if(SaveA==2) c.drawBitmap(BMM2, xFly, yFly, null);
				    if(SaveA==3) c.drawBitmap(BMM3, xFly, yFly, null);
				    if(SaveA==4) c.drawBitmap(BMM4, xFly, yFly, null);
				    if(SaveA==5) c.drawBitmap(BMM5, xFly, yFly, null);
				    if(SaveA==6) c.drawBitmap(BMM6, xFly, yFly, null);
				    if(SaveA==7) c.drawBitmap(BMM7, xFly, yFly, null);
				    if(SaveA==8) c.drawBitmap(BMM8, xFly, yFly, null);
				    if(SaveA==9) c.drawBitmap(BMM9, xFly, yFly, null);
				    if(SaveA==10) c.drawBitmap(BMM0, xFly, yFly, null);
				    	
					// This runs once, on the frame the flight ends. Only the cells the piece now
					// covers are written here; its former cells are not changed in this method.
					if(!Move) { //Досчитать
						// These indices serve the two-cell moves (Kuda 11 to 14). Values just past
						// the 0..6 by 0..7 array are pulled back in; for example, IMetka=1 gives
						// AMetka -1, which becomes 0.
						int AMetka=IMetka-2;int BMetka=JMetka-2;int CMetka=IMetka+3;int DMetka=JMetka+3;
						if(AMetka==-1) AMetka=0;if(BMetka==-1) BMetka=0;if(CMetka==7) CMetka=6;if(DMetka==8) DMetka=7;
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==1)){
							A[IMetka-1][JMetka+0]=SaveA;
							A[IMetka-1][JMetka+1]=SaveA;
							}
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==2)){
							A[IMetka+0][JMetka-1]=SaveA;
							A[IMetka+0][JMetka+0]=SaveA;
							}
						// Values 1, 3, 4 and 6 cover (i,j) and (i,j+1). Kuda 12 and 14 shift them
						// two rows, so the new cells are j-2..j-1 or j+2..j+3.
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==12)){
							A[IMetka+0][BMetka]=SaveA;
							A[IMetka+0][JMetka-1]=SaveA;
							}
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==3)){
							A[IMetka+1][JMetka+0]=SaveA;
							A[IMetka+1][JMetka+1]=SaveA;
							}
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==4)){
							A[IMetka+0][JMetka+1]=SaveA;
							A[IMetka+0][JMetka+2]=SaveA;
							}
						if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==14)){
							A[IMetka+0][JMetka+2]=SaveA;
							A[IMetka+0][DMetka]=SaveA;
							}
						//Узкие фигуры
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==1)){
							A[IMetka-1][JMetka+0]=SaveA;
							}
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==11)){
							A[AMetka][JMetka+0]=SaveA;
							}	
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==2)){
							A[IMetka+0][JMetka-1]=SaveA;
							}
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==12)){
							A[IMetka+0][BMetka]=SaveA;
							}
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==3)){
							A[IMetka+1][JMetka+0]=SaveA;
							}
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==13)){
							A[IMetka+2][JMetka+0]=SaveA;
							}	
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==4)){
							A[IMetka+0][JMetka+1]=SaveA;
							}
						if(((SaveA==7) | (SaveA==8) | (SaveA==9) | (SaveA==10)) & (Kuda==14)){
							A[IMetka+0][JMetka+2]=SaveA;
							}
						
						if((SaveA==5) & (Kuda==1)){
							A[IMetka-1][JMetka+0]=SaveA;
							A[IMetka+0][JMetka+0]=SaveA;
							}
						if((SaveA==5) & (Kuda==11)){
							A[AMetka][JMetka+0]=SaveA;
							A[IMetka-1][JMetka+0]=SaveA;
							}	
						if((SaveA==5) & (Kuda==2)){
							A[IMetka+0][JMetka-1]=SaveA;
							A[IMetka+1][JMetka-1]=SaveA;
							}
						if((SaveA==5) & (Kuda==3)){
							A[IMetka+1][JMetka+0]=SaveA;
							A[IMetka+2][JMetka+0]=SaveA;
							}
						if((SaveA==5) & (Kuda==13)){
							A[IMetka+2][JMetka+0]=SaveA;
							A[CMetka][JMetka+0]=SaveA;
							}	
						if((SaveA==5) & (Kuda==4)){
							A[IMetka+0][JMetka+1]=SaveA;
							A[IMetka+1][JMetka+1]=SaveA;
							}
						if((SaveA==2) & (Kuda==1)){
							A[IMetka-1][JMetka+0]=SaveA;
							A[IMetka-1][JMetka+1]=SaveA;
							A[IMetka+0][JMetka+0]=SaveA;
							A[IMetka+0][JMetka+1]=SaveA;
							}
						if((SaveA==2) & (Kuda==2)){
							A[IMetka+0][JMetka-1]=SaveA;
							A[IMetka+1][JMetka-1]=SaveA;
							A[IMetka+0][JMetka+0]=SaveA;
							A[IMetka+1][JMetka+0]=SaveA;							
							}
						if((SaveA==2) & (Kuda==3)){
							A[IMetka+1][JMetka+0]=SaveA;
							A[IMetka+1][JMetka+1]=SaveA;
							A[IMetka+2][JMetka+0]=SaveA;
							A[IMetka+2][JMetka+1]=SaveA;							
							}
						if((SaveA==2) & (Kuda==4)){
							A[IMetka+0][JMetka+1]=SaveA;
							A[IMetka+1][JMetka+1]=SaveA;
							A[IMetka+0][JMetka+2]=SaveA;
							A[IMetka+1][JMetka+2]=SaveA;							
							}
						
						// Clearing Kuda and SaveA ends the move, so the start condition above
						// stays false until the next one is set.
						IMetka=0;JMetka=0;IClick=0;JClick=0;Kuda=0;SaveA=0;
						Moves=Moves+1;
						// The score starts at 5000 and loses 1 per move but never drops below 1.
						// After 4999 moves it stays at 1.
						if(Geld>=2)Geld--;
					}
					// This requests another redraw while flying, plus one more after the landing
					// frame, so the board shows the written cells.
					invalidate(); 
					}//if move
		    }
            if (N== 8) {// Информация - это тоже страница
		    	String LinkA=L_Link12; 
		    	if(N_Link==2)LinkA=L_Link22;  
		    	String VG=Version_G;
		    	if(GAMES.Demo) VG=VG+" Demo";
				c.drawBitmap(BMCaption, aCaption, bCaption, null);
				c.drawBitmap(BMSvitok,null,new Rect(aSvitok, bSvitok, cSvitok, dSvitok),p);//scale 
			    BMIn=GAMES.MyWrite3D(BMIn, VG, (int)(30*KK),Color.RED,0,Wi,bSvitok+P(140),(byte)4);
			    BMIn=GAMES.MyWrite3D(BMIn, L_Date[W_L], (int)(30*KK),Color.BLUE,0,Wi,bSvitok+P(220),(byte)4);
			    BMIn=GAMES.MyWrite3D(BMIn, L_Me[W_L], (int)(30*KK),Color.RED,0,Wi,bSvitok+P(300),(byte)4);
			    BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(16*KK),Color.BLUE,0,Wi,bAbLink1,(byte)1); 

				c.drawBitmap(BMFirma,null,new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma),p);//scale 
				c.drawBitmap(BMIcon,null,new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon),p);//scale 
				BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,GetStr("L_Thank_",W_L),"","","red",0,true);
				// getMemoryClass gives this app's heap limit in megabytes.
				int memMBx=((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
			    BMIn=GAMES.MyWrite(BMIn,memMBx+" Mb", P(16),Color.BLUE,aAbIcon,cAbIcon,dAbIcon+P(30),(byte)4);
				BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true); 

		    }//Это страница Информация
			// Worked example: l=(334-146)/10=18 and w=(188-36)/4=38. Both rule frames use this
			// scale for their pieces.
			if ((N==10)|(N==9)) {// Правила игры - это тоже страница
				int l=(cRule1-aRule1)/10;
		    	int w=(cRule1-aRule1-l*2)/4;
		    	c.drawBitmap(BMCaption, aCaption, bCaption, null);
				c.drawBitmap(BMRamka1,null,new Rect(aRule1, bRule1, cRule1, dRule1),p);//scale 
				c.drawBitmap(BMRamka1,null,new Rect(aRule2, bRule2, cRule2, dRule2),p);//scale
			    BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_Begin_",W_L),(int)(30*KK),Color.YELLOW,0,Wi,bRule1-P(50),(byte)1); 
			    BMIn=GAMES.MyWrite3D(BMIn,GetStr("L_End_",W_L),(int)(30*KK),Color.YELLOW,0,Wi,bRule2-P(50),(byte)1); 
			    //Начальная расстановка
				c.drawBitmap(BMF1, null, 
				new Rect(aRule1+l+ w*0 , bRule1+l+w*0,  aRule1+l+ w*1  , bRule1+l+(2*w) ), p);
				c.drawBitmap(BMF2, null, 
				new Rect(aRule1+l+ w*1 , bRule1+l+w*0,  aRule1+l+ w*3  , bRule1+l+(2*w) ), p);
				c.drawBitmap(BMF3, null, 
				new Rect(aRule1+l+ w*3 , bRule1+l+w*0,  aRule1+l+ w*4  , bRule1+l+(2*w) ), p);
				c.drawBitmap(BMF4, null, 
				new Rect(aRule1+l+ w*0 , bRule1+l+w*2,  aRule1+l+ w*1  , bRule1+l+(4*w) ), p);
				c.drawBitmap(BMF5, null, 
				new Rect(aRule1+l+ w*1 , bRule1+l+w*2,  aRule1+l+ w*3  , bRule1+l+(3*w) ), p);
				c.drawBitmap(BMF6, null, 
				new Rect(aRule1+l+ w*3 , bRule1+l+w*2,  aRule1+l+ w*4  , bRule1+l+(4*w) ), p);
				c.drawBitmap(BMF7, null, 
				new Rect(aRule1+l+ w*1 , bRule1+l+w*3,  aRule1+l+ w*2  , bRule1+l+(4*w) ), p);
				c.drawBitmap(BMF8, null, 
				new Rect(aRule1+l+ w*2 , bRule1+l+w*3,  aRule1+l+ w*3  , bRule1+l+(4*w) ), p);
				c.drawBitmap(BMF9, null, 
				new Rect(aRule1+l+ w*0 , bRule1+l+w*4,  aRule1+l+ w*1  , bRule1+l+(5*w) ), p);
				c.drawBitmap(BMF0, null, 
				new Rect(aRule1+l+ w*3 , bRule1+l+w*4,  aRule1+l+ w*4  , bRule1+l+(5*w) ), p);
				//Цель: большая фигура внизу
				c.drawBitmap(BMF2, null, 
				new Rect(aRule2+l+ w*1 , bRule2+l+w*3,  aRule2+l+w*3  , bRule2+l+w*5), p);
				// Page 9 and page 10 differ only in this button: 9 leads back to the menu and 10
				// offers Play.
				if(N==9)BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,GetStr("L_Menu_",W_L),"","","red",0,true); 
				if(N==10)BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,GetStr("L_Play_",W_L),"","","red",0,true); 
		    }//Это страница Правила игры
		    return(BMIn);}
			} //END GraphicsView 

}
