package ru.solberen.mega15;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;
import ru.solberen.units.MF0;

/**
 * Every tap is handled in GraphicsView.onTouchEvent. Hit rectangles use fixed pixel coordinates,
 * while the Mode -1 bands scale with the view size.
 */
public class MainActivity extends Activity
{

	/**
	 * Sound ids passed to Zv_Sound.
	 */
	private int S_DemoLi, S_Click_But, S_Click_Bad, S_Click_Gut1, S_Click_Gut2;

	String NAME0 = "Newbie", NewName = "";

	/**
	 * ModeAcc remembers the last account page (21 to 24), so the account button reopens that page.
	 */
	byte Mode = 1, MyStop = 0, ModeAcc = 21;
	byte Ok12 = 1;
	/**
	 * Only 0 and 1 occur; the language button cycles between them.
	 */
	byte W_L = 0; // язык

	public class GraphicsView extends View{

		/**
		 * A is indexed from 1, and the board code also reads column +1 and row +1. For a 4x5 board
		 * it needs at least 6 by 7 entries.
		 */
		byte SaveA, IMetka, JMetka, IClick, JClick, Kuda, N_G = 56;
		boolean Move, Gotovo, Slow = true;

		int xBtnEr, yBtnEr;
		int[] Kon;
		byte[][] A;

		/**
		 * Each rectangle is a = left, b = top, c = right, d = bottom. Tests use strict
		 * inequalities, so a tap exactly on an edge misses.
		 */
		int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 79;
		int aSound = 200, bSound = 290, cSound = 280, dSound = 370;
		int aLan = 175, bLan = 380, cLan = 305, dLan = 440;

		int aBtnPlay = 10, bBtnPlay = 440, cBtnPlay = 470, dBtnPlay = 480;
		int aBtnAbout = 10, bBtnAbout = 505, cBtnAbout = 470, dBtnAbout = 545;
		int aBtnTop = 10,  bBtnTop = 570, cBtnTop = 470, dBtnTop = 610;      
		int aBtnRule = 10,  bBtnRule = 635, cBtnRule = 470, dBtnRule = 675;
		int aBtnExit = 10, bBtnExit = 700, cBtnExit = 470, dBtnExit = 740;
		int aEarth = 325, bEarth = 80, cEarth = aEarth + 60, dEarth = bEarth + 60;
		int aHelp = 85, bHelp = 80, cHelp = aHelp + 59, dHelp = bHelp + 59;
		int aStat = 390, bStat = 80, cStat = aStat + 60, dStat = bStat + 60;
		int aKeyL = 20, bKeyL = 80, cKeyL = aKeyL + 60, dKeyL = bKeyL + 60;
		int aAcc = 210, bAcc = 220, cAcc = aAcc + 60, dAcc = bAcc + 60;
		int aBtnLike = 80,	bBtnLike = 660, cBtnLike = 400, dBtnLike = 700;      
		int aMenuDown = 100, 	bMenuDown = 725, cMenuDown = 380, dMenuDown = 755;
		int aRamka1 = 10, bRamka1 = 10, cRamka1 = 470, dRamka1 = 562;
		int aBtnRule2 = 10,  bBtnRule2 = 670, cBtnRule2 = 470, dBtnRule2 = 710;
		int aBtnMenu2 = 10, bBtnMenu2 = 715, cBtnMenu2 = 470, dBtnMenu2 = 755;
		int aAbLink3 = 90, bAbLink3 = 95, cAbLink3 = 390, dAbLink3 = 115;
		int aBtnTh = 70, bBtnTh = 140, cBtnTh = 410, dBtnTh = 170;

		/**
		 * With these initial zeros, the Ac, Ne and AcDiDs rectangles match no tap until they are
		 * assigned real bounds.
		 */
		int aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0;
		int aBtnPr = 20, bBtnPr = 90 ,  cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;
		int aBtnNe = 0, bBtnNe = 0 ,  cBtnNe = 0, dBtnNe = 0;
		int aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0;
		int aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0;

		float touchX = 0, touchY = 0;

		boolean Nachalo1, FlagAfterGame, O_SoundW;

		int DeleteKey;

		String L_Link11 = "http://www.maker-home.example/progr/any.html";
		String L_Link21 = "http://www.maker-site.example/progr/any.php";
		byte N_Link = 1;

		String LinkHelp = "http://www.maker-site.example/progr/any.php#Label_Mega15";
		
		String LinkYandex = GAMES.LinkYandex;
		int Res;

		boolean OWasLike;




		/**
		 * Only ACTION_DOWN is handled. Returning true for every event keeps the rest of the
		 * gesture coming to this view.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event){

			if( event.getAction() == MotionEvent.ACTION_DOWN ){

				touchX = event.getX();
				touchY = event.getY();

				// DoIt stays true until a block claims the tap. Later blocks test it, so block
				// order decides which of two overlapping buttons wins.
				boolean DoIt = true;

				MyStop = 0;

				int W = getMeasuredWidth(), H = getMeasuredHeight();
				boolean A1, A2, A3, A4, A5; 

				// Mode -1 is split into horizontal bands. A tap at 30 to 40 percent of the height
				// sets Slow false, and one at 60 to 70 percent sets Slow true.
				A1 = (DoIt) & (Mode==-1); 
				A2 = (W*2/10 < touchX) & (touchX < W*8/10);
				A3 = (H*3/10 < touchY); A4 = (touchY < H*4/10);

				if (A4 & A1 & A2 & A3 ){
					DoIt = false; 
					Slow = false; Zv_Sound (S_Click_But); Mode=1; 
				}

				A1 = (DoIt) & (Mode==-1); 
				A2 = (W*2/10 < touchX) & (touchX < W*8/10);
				A3 = (H*6/10 < touchY); A4 = (touchY < H*7/10);

				if ((A4 & A1 & A2 & A3)   ){
					DoIt = false; 
					Slow = true; Zv_Sound (S_Click_But); Mode=1; 
				}

				A1 = (DoIt) & (Mode==-1);
				A2 = (10 < touchX) & (touchX < W - 10);
				A3 = H*8/100 < touchY;
				A4 = touchY < H*22/100;
				A5 = (GAMES.LicStat >= 2);
				
				// This opens the payment link but keeps Mode -1. It shows only while the licence
				// is not online and LicStat is at least 2.
				if ((!GAMES.LicOnLine) & A1 & A2 & A3 & A4 & A5  ){
					DoIt = false; 
					Zv_Sound (S_Click_But); 
					String url = GAMES.LinkPay;
					Intent i2 = new Intent(Intent.ACTION_VIEW);
					i2.setData(Uri.parse(url));
					startActivity(i2);
				}


				if ((DoIt) & (Mode==1)){  
					A1 = aAcc < touchX ; A2 = touchX < cAcc; A3 = bAcc < touchY;  
					if (A1 & A2 & A3 & (touchY < dAcc)){
						DoIt = false; Zv_Sound (S_Click_But);
						Mode = ModeAcc; 
						// The layout is switched only for page 21. Pages 22 to 24 stay drawn by
						// this view.
						if (Mode == 21) {Ok12 = 1; setContentView(R.layout.macc);}

					}
				}


				if ((DoIt) & (Mode==1)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnExit)){DoIt = false; System.exit(Res); } }

				if ((DoIt) & (Mode==1)){  
					A1 = aSound < touchX ; A2 = touchX < cSound; A3 = bSound < touchY;  
					if (A1 & A2 & A3 & (touchY < dSound)){
						DoIt = false; if (O_SoundW) { O_SoundW = false; } else { O_SoundW = true; }  
						SaveChampions(); Zv_Sound (S_Click_But); }
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aLan < touchX ; A2 = touchX < cLan; A3 = bLan < touchY;  
					if (A1 & A2 & A3 & (touchY < dLan)){
						// This wraps 0, 1, 0.
						DoIt = false; W_L=(byte)(W_L+1);if (W_L >=2) W_L = 0;
						SaveChampions(); Zv_Sound (S_Click_But); LoadCaption();} }

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnTop < touchX ; A2 = touchX < cBtnTop; A3 = bBtnTop < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnTop)){
						DoIt = false; Mode=2; Zv_Sound (S_Click_But); 							
					} }

				// This block leaves DoIt true. The next Play block therefore also starts the game
				// on the same tap, after the online round is registered.
				if ((DoIt) & (Mode==1)){
					A1 = aBtnPlay < touchX ; A2 = touchX < cBtnPlay; A3 = bBtnPlay < touchY; A4 = touchY < dBtnPlay;
					A5 = GAMES.AcOpen == 3;
					if (A5 & A1 & A2 & A3 & A4 ){ 
						MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						Boolean InfoGGood1 = false;
						if (MF0.WTGood) InfoGGood1 = true;
						boolean Bo = false;
						if (InfoGGood1) {
							int SaveK = MF0.AcGame.Kon;
							double SaveR = MF0.AcGame.Rating;
							// Kon is raised locally before the save. If the save fails, both Kon
							// and Rating are restored, so a failed call never leaves a counted
							// round.
							MF0.AcGame.Kon = MF0.AcGame.Kon + 1;
							MF0.UsersSaveGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, MF0.AcGame);
							Bo = MF0.WTGood;
							if (!Bo) {MF0.AcGame.Kon = SaveK; MF0.AcGame.Rating = SaveR;}
						}
						GAMES.AcGameOn = Bo;
						if (GAMES.AcGameOn) {
							String T1 = GetStr("L_AcMes3_", W_L);
							Toast.makeText(getApplicationContext(), T1, Toast.LENGTH_LONG).show();
						}
						
						if (!GAMES.AcGameOn) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
						
					}
				}

				if ((DoIt) & (Mode==1)){
					A1 = aBtnPlay < touchX ; A2 = touchX < cBtnPlay; A3 = bBtnPlay < touchY; A4 = touchY < dBtnPlay;
					if (A1 & A2 & A3 & A4 )
					{ 
						// FreeMenu runs before LoadGame.
						DoIt = false; Mode=3; Nachalo1 = true; Zv_Sound (S_Click_But); FreeMenu(); LoadGame(); 
					}
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnAbout < touchX ; A2 = touchX < cBtnAbout; A3 = bBtnAbout < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnAbout)){
						// Math.random()*2+1 lies in [1, 3), so the cast gives 1 or 2. The value
						// picks L_Link11 or L_Link21 below.
						DoIt = false; Mode=8; N_Link = (byte) ( Math.random()*2+1 ) ; Zv_Sound (S_Click_But); }
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnRule < touchX ; A2 = touchX < cBtnRule; A3 = bBtnRule < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnRule)){
						DoIt = false; Mode = 9; Zv_Sound(S_Click_But); } }

				if ((DoIt) & (Mode==1)){  
					A1 = aEarth < touchX ; A2 = touchX < cEarth; A3 = bEarth < touchY;  
					if (A1 & A2 & A3 & (touchY < dEarth)){
						DoIt = false; Mode=6; GAMES.WTState = 1; Zv_Sound (S_Click_But);  } }

				if ((DoIt) & (Mode==1)){  
					A1 = aHelp < touchX ; A2 = touchX < cHelp; A3 = bHelp < touchY;  
					if (A1 & A2 & A3 & (touchY < dHelp)){
						DoIt = false;	
						String url = LinkHelp;
						Intent i2 = new Intent(Intent.ACTION_VIEW);
						i2.setData(Uri.parse(url));
						startActivity(i2);
					} }


				if ((DoIt) & (Mode==1)){  
					A1 = aStat < touchX ; A2 = touchX < cStat; A3 = bStat < touchY;  
					if (A1 & A2 & A3 & (touchY < dStat)){
						DoIt = false; Mode=11; GAMES.WTState = 1;Zv_Sound (S_Click_But);  } }

				// a tap outside the Like button leaves the statistics screen
				if ((DoIt) & (Mode==11)){
					A1 = touchX > aBtnLike ; A2 = touchX < cBtnLike; A3 = touchY > bBtnLike; 
					if (!((touchY < dBtnLike) & A1 & A2 & A3) ){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); }
				}

				// This is reached only for taps inside the Like button, because the block above
				// claimed every other tap. OWasLike blocks a second like.
				if ((DoIt) & (Mode==11)){
					A1 = aBtnLike < touchX ; A2 = touchX < cBtnLike; A3 = bBtnLike < touchY; A4 = touchY < dBtnLike;
					A5 = !OWasLike;
					if (A5 & A1 & A2 & A3 & A4 ){ DoIt = false; byte N2 = 0;
					byte i;
					String T1 = "";
					boolean B1 = true;
					// T1 is spaces of the same length as NewName, so every setCharAt below stays
					// in range.
					for (i = 1; i <= NewName.length(); i++) 

					{
						{ T1 = T1 + " ";}
					}

					StringBuffer S1 = new StringBuffer(T1 ); 


					if (NewName.length() <= 1) NewName =   NAME0; 
					else {
						for (i = 1; i <= NewName.length(); i++)
						{
							N2 = GoodSymbol2(NewName.substring(i-1, i)); 
							// Characters GoodSymbol2 rates 0 or 2 become '_'. If none are kept, or
							// the name has at most one character, NAME0 is sent instead.
							if (N2 == 0 | N2 == 2 ) { S1.setCharAt(i-1, '_'); }
							else {S1.setCharAt(i-1, NewName.charAt(i-1)); B1 = false; }}}

					NewName = S1.substring(0, S1.length()); if (B1) NewName =   NAME0; 
					GAMES.ServerWriteStat2(1, NewName);
					// OWasLike is set only after the server accepted the like.
					if (GAMES.WTGood){ OWasLike = true;  SaveChampions(); Zv_Sound (S_Click_Gut1); invalidate(); }
					else Zv_Sound (S_Click_Bad); 
					
					}
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aKeyL < touchX ; A2 = touchX < cKeyL; A3 = bKeyL < touchY;  
					if (A1 & A2 & A3 & (touchY < dKeyL)){
						DoIt = false; Mode=12; Ok12 = 1; setContentView(R.layout.mkey);Zv_Sound (S_Click_But); } }

				// twenty taps on the caption reset the licence
				if ((DoIt) & (Mode==1)){  
					A1 = aCaption < touchX ; A2 = touchX < cCaption; A3 = bCaption < touchY;  
					if (A1 & A2 & A3 & (touchY < dCaption)){
						// DeleteKey counts consecutive caption taps. The block below resets it on
						// any other menu tap.
						DeleteKey++; 
						if (DeleteKey == 20) 
						{ 	GAMES.LicStat = 3; GAMES.Demo = true; DeleteKey = 0; Zv_Sound (S_DemoLi);   
						GAMES.DiDKey = ""; 
						NewName = "Tester-One";
						SaveChampions(); } }
				}



				if ((DoIt) & (Mode==1)){
					A1 = touchX > aCaption ; A2 = touchX < cCaption; A3 = touchY > bCaption; 
					if (!((touchY < dCaption) & A1 & A2 & A3) ){
						DeleteKey = 0; }
				}

				if ((DoIt) & (Mode==6)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); 
						// NN2 is 0 to 3, so an ad shows on about one exit in four. It also needs
						// Unity Ads ready, a name other than "Tester-One", ShowAdv, LicStat of at
						// least 1, and no online licence.
						byte NN2 = (byte)(Math.random()*4);
						boolean B1, B2;
						B1 = NN2 == 0 ; B2 = UnityAds.isReady();
						B1 = B1 & B2; B2 = !NewName.equals("Tester-One");
						B1 = B1 & B2; B2 = GAMES.ShowAdv & (GAMES.LicStat>=1);
						B1 = B1 & B2;	B2 = !(GAMES.LicOnLine);
						B1 = B1 & B2;	if (B1) UnityAds.show(MainActivity.this);
					}
				}

				if ((!FlagAfterGame) & (DoIt) & (Mode==2)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); } }


				if (FlagAfterGame & (DoIt) & (Mode==2)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					// FlagAfterGame is consumed here, so only the first exit after a game leads to
					// Mode 7.
					if ((touchY < dMenuDown) & A1 & A2 & A3 ){DoIt = false; GAMES.WTState = 1; Mode = 7; FlagAfterGame = false; }
				}

				if ((DoIt) & (Mode==3) & !Move){  
					A1 = aBtnMenu2 < touchX ; A2 = touchX < cBtnMenu2; A3 = bBtnMenu2 < touchY; A4 = touchY < dBtnMenu2;
					if (A1 & A2 & A3 & A4){ DoIt = false; Mode = 1; Zv_Sound (S_Click_But); 
					FreeGame(); LoadMenu();
					// Mode 4 and the main layout are used only for a finished game outside demo.
					A1 = Gotovo;  A2 = !GAMES.Demo; A3 = A1 & A2;
					if (A3) {
						setContentView(R.layout.main); Mode=4; }
					A1 = GAMES.Demo;
					if (GAMES.AcGameOn) {
						String T1 = GetStr("L_ReiDown_", W_L);
						Toast.makeText(getApplicationContext(), T1, Toast.LENGTH_LONG).show();

					}
					// The toast above warns that an online round was abandoned, and the flag is
					// cleared so it is shown once.
					GAMES.AcGameOn = false; 
					}
				}



				if ((DoIt) & (Mode==7)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; } }

				if ((DoIt) & (Mode==3) & !Move){  
					A1 = aBtnRule2 < touchX ; A2 = touchX < cBtnRule2; A3 = bBtnRule2 < touchY; A4 = touchY < dBtnRule2;
					if (A1 & A2 & A3 & A4){
						DoIt = false; Mode = 10; Zv_Sound (S_Click_But); 
					} 
				}

				if ((DoIt) & (Mode==3) & !Move){  
					A3 = bRamka1 < touchY; A4 = touchY < dRamka1; A5 = !Gotovo;
					if (A3 & A4 & A5){ 

						// Worked example: l = (470-10)/10 = 46 and w = (460-92)/4 = 92. Cell (1,1)
						// spans 56 to 148 on both axes. i is the column (x, 1 to 4) and j is the
						// row (y, 1 to 5).
						int l = (cRamka1 - aRamka1)/10;
						int w = ( cRamka1 - aRamka1 - l*2)/4;

						byte i, j;                                                                                                               

						for (i=1;i<=4;i++) 
							for (j=1;j<=5;j++) 
							{
								A1 = touchX > aRamka1 + l + (i-1)*w; 
								A2 = touchX < aRamka1 + l + (i)*w;
								A3 = touchY > bRamka1 + l + (j-1)*w; 
								A4 = touchY < bRamka1 + l + (j)*w;
								A5 = A1 & A2 & A3 & A4;
								if (A5) { 
									// Tapping an occupied cell tries to mark it. A rejected mark
									// leaves DoIt true, so no redraw follows.
									if (A[i][j] != 0) { if (MakeMetka (i, j)) DoIt = false; else DoIt = true; 
									if (DoIt) Zv_Sound (S_Click_Bad); else Zv_Sound (S_Click_Gut1); }				
									A1 = A[i][j]==0; A2 = IMetka != 0; A3 = JMetka != 0; A2 = A1&A2&A3;
									if (A2) 
									{
										// Kuda == 0 means the move was refused. Otherwise the
										// marked piece's old cells are cleared, by code: 7 to 10
										// use one cell; 1, 3, 4 and 6 add the cell below; 5 adds
										// the cell to the right; 2 covers a 2x2 block.
										Kuda = MakeMove( i, j);
										if (Kuda == 0) DoIt = true; else DoIt = false;
										if (Kuda == 0) Zv_Sound (S_Click_Bad); if (Kuda != 0) Zv_Sound (S_Click_Gut2);
										if (Kuda != 0)	{ 	IClick = i; JClick = j; 

										// SaveA keeps the piece code before its cells are zeroed.
										SaveA = A[IMetka][JMetka];

										if (A[IMetka][JMetka]==7 | A[IMetka][JMetka]==8 | A[IMetka][JMetka]==9 | A[IMetka][JMetka]==10) 
										{
											A[IMetka][JMetka]=0;
										}

										if (A[IMetka][JMetka]==1 | A[IMetka][JMetka]==3 | A[IMetka][JMetka]==4 |  A[IMetka][JMetka]==6) 
										{
											A[IMetka][JMetka]=0; A[IMetka][JMetka+1]=0;
										}

										if (A[IMetka][JMetka]==5) {
											A[IMetka][JMetka]=0; A[IMetka+1][JMetka]=0;
										}

										if (A[IMetka][JMetka]==2) {
											A[IMetka][JMetka]=0; A[IMetka+1][JMetka]=0; A[IMetka+1][JMetka+1]=0; A[IMetka][JMetka+1]=0;
										}

										}	
									}

								}
							}
					}
				}


				// This test ignores DoIt and does not claim the tap.
				A5 = (Mode==8); A1 = touchX > aBtnTh; A2 = touchX < cBtnTh;  A3 = touchY > bBtnTh; A4 = touchY < dBtnTh; 
				if (A5 & A1 & A2 & A3 & A4  ){
					Zv_Sound (S_Click_But); 
					String url = LinkYandex;
					Intent i2 = new Intent(Intent.ACTION_VIEW);
					i2.setData(Uri.parse(url));
					startActivity(i2);
				}

		     	if ((DoIt) & (Mode==8)){  
					A1 = aAbLink3 < touchX ; A2 = touchX < cAbLink3; A3 = bAbLink3 < touchY;  
					if (A1 & A2 & A3 & (touchY < dAbLink3)){
						DoIt = false; 
						String url = L_Link11;
						if (N_Link == 2) url = L_Link21;
						Intent i2 = new Intent(Intent.ACTION_VIEW);
						i2.setData(Uri.parse(url));
						startActivity(i2);
					} }

				if ((DoIt) & (Mode==8)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); } }

				if ((DoIt) & (Mode==9)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnExit)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But);  } }


				if ((DoIt) & (Mode==10)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnExit)){
						DoIt = false; Mode = 3; Zv_Sound (S_Click_But); 
					} }



				// The Pr blocks run 22, 23, 24 and the Ne blocks 22, 23. Each sets DoIt false, so
				// one tap moves only one page and never cascades.
				if ((DoIt) & (Mode==22)){
					A1 = aBtnPr < touchX ; A2 = touchX < cBtnPr; A3 = bBtnPr < touchY; 
					if ((touchY < dBtnPr) & A1 & A2 & A3 ){
						DoIt = false; Mode = 21; ModeAcc = 21; Ok12 = 1; Zv_Sound(S_Click_But); setContentView(R.layout.macc);
					}
				}

				if ((DoIt) & (Mode==23)){
					A1 = aBtnPr < touchX ; A2 = touchX < cBtnPr; A3 = bBtnPr < touchY; 
					if ((touchY < dBtnPr) & A1 & A2 & A3 ){
						DoIt = false; Mode = 22; ModeAcc = 22; Zv_Sound(S_Click_But);
					}
				}

				if ((DoIt) & (Mode==24)){
					A1 = aBtnPr < touchX ; A2 = touchX < cBtnPr; A3 = bBtnPr < touchY; 
					if ((touchY < dBtnPr) & A1 & A2 & A3 ){
						DoIt = false; Mode = 23; ModeAcc = 23; Zv_Sound(S_Click_But);
					}
				}

				if ((DoIt) & (Mode==22)){
					A1 = aBtnNe < touchX ; A2 = touchX < cBtnNe; A3 = bBtnNe < touchY; 
					if ((touchY < dBtnNe) & A1 & A2 & A3 ){
						DoIt = false; Mode = 23;  ModeAcc = 23; Zv_Sound(S_Click_But);
					}
				}

				if ((DoIt) & (Mode==23)){
					A1 = aBtnNe < touchX ; A2 = touchX < cBtnNe; A3 = bBtnNe < touchY; 
					if ((touchY < dBtnNe) & A1 & A2 & A3 ){
						DoIt = false; Mode = 24; ModeAcc = 24; Zv_Sound(S_Click_But);
					}
				}

				A5 = (DoIt) & (Mode==24) & GAMES.AcOpen >= 2;
				A1 = aAcDiDs1 < touchX ; A2 = touchX < cAcDiDs1; A3 = touchY > bAcDiDs1; 
				if ((touchY < dAcDiDs1) & A5 & A1 & A2 & A3  ){
					DoIt = false;
					Zv_Sound(S_Click_But); 
					String T1 = GetStr("L_AcClip_", W_L);
					Toast.makeText(getApplicationContext(), T1, Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) 
							MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
					// The clipboard receives the nick, then "#", then the localized suffix.
					clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_", W_L));

					String url = GAMES.LinkYandex;
					Intent i2 = new Intent(Intent.ACTION_VIEW);
					i2.setData(Uri.parse(url));
					startActivity(i2);
				}



				A1 = (DoIt) & (Mode==24); A2 = aAcDiDs2 < touchX ; A3 = touchX < cAcDiDs2; A4 = touchY > bAcDiDs2;
				if ((touchY < dAcDiDs2) & A1 & A2 & A3 & A4 ){
					A1 = GAMES.AcUser.R04 >= GAMES.Price;
					// A purchase needs a nonzero Price, a cached R04 of at least Price, AcOpen of
					// at least 2, and no online licence.
					A5 = GAMES.Price != 0 & A1 & GAMES.AcOpen >= 2;

					if ((!GAMES.LicOnLine) & A5){
					DoIt = false; Zv_Sound (S_Click_But); 

					GAMES.UsersReadDiDs();
					boolean Good1 = GAMES.WTGood;
					int R0 = 0;
					// When WTGood holds, ResultPOST must be a decimal integer for parseInt.
					if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST);
					String L = ""; 

					L = GAMES.UsersReadLics(N_G <= 80);

					boolean Good2 = GAMES.WTGood;


					// Good3 is true when position N_G of L (with N_G = 56, index 55) already holds
					// 'Y'. Then no charge is made.
					boolean Good3 = false; if (L.length()>=80 & Good2) Good3 = L.substring(N_G-1, N_G).equals("Y");
					if (Good1) GAMES.AcUser.R04 = R0; 

					A5 = Good1 & Good2 & (!Good3);
					if (GAMES.AcUser.R04 >= GAMES.Price & A5) {

						GAMES.UsersSaveDiDs(-GAMES.Price);
						boolean Good4 = GAMES.WTGood;

						// These branches write 'Y' at position N_G for positions 1, 80 and 2 to
						// 79. With N_G = 56, L becomes L[0..55) + "Y" + L[56..].
						A1 = N_G == 1;
						if (A1)  L = "Y" + L.substring(1,  L.length());
						A1 = N_G == 80; A2 = L.length() == 80; A3 = A1 & A2; 
						if (A3)  L = L.substring(0,  79) + "Y";
						A1 = N_G == 80; A2 = L.length() > 80; A3 = A1 & A2; 
						if (A3)  L = L.substring(0,  79) + "Y" + L.substring(80, L.length());
						A1 = N_G > 1; A2 = N_G < 80; A3 = A1 & A2; 
						if (A3)  L = L.substring(0,  N_G-1) + "Y" + L.substring(N_G, L.length());

						
						
						// L - change
						GAMES.UsersSaveLics (L, N_G <= 80);

						boolean Good5 = GAMES.WTGood;					

						// The licence turns online only when both the debit and the licence save
						// succeed.
						if (Good4 & Good5){

							GAMES.LicOnLine = true;						
						}

						boolean Good6 = false;
						// The balance is re-read after the debit, and R04 is updated only on a
						// good read.
						if (Good4 ) {							
							GAMES.UsersReadDiDs();
							if (GAMES.WTGood) {
								R0 = Integer.parseInt(GAMES.ResultPOST);
								Good6 = GAMES.WTGood;
							}
						}
						if (Good6) GAMES.AcUser.R04 = R0; 
					}
					if ( !(Good2) | !(Good1)) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();

					if (GAMES.LicOnLine) GAMES.Demo = false; 
					}
				}


				// Leaving the account pages keeps ModeAcc, so the account button returns to the
				// same page.
				A1 = (DoIt) & (Mode>=22) & (Mode<=24); 
				A2 = (aBtnAc < touchX) & (touchX < cBtnAc);
				A3 = (bBtnAc < touchY); A4 = (touchY < dBtnAc);
				if ((DoIt)&A1&A2&A3&A4){
					DoIt = false; Mode = 1; Zv_Sound(S_Click_But);
				}


				if ((DoIt) & (Mode==0)){ 
					// The error button is 190 by 29 pixels from xBtnEr, yBtnEr.
					A1 = xBtnEr < touchX ; A2 = touchX < xBtnEr + 190; A3 = yBtnEr < touchY;  A4 = touchY < yBtnEr + 29;
					if (A1 & A2 & A3 & A4){DoIt = false;  System.exit(Res); 
					}    }

				// A redraw happens only when some block claimed the tap.
				if (!DoIt) invalidate();
			}
			return true;
		}
	}

	/**
	 * All callbacks are empty, so ad start, finish and errors change nothing in the game.
	 */
	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsReady(String zoneId) { 
		}

		@Override
		public void onUnityAdsStart (String zoneId) {
		}

		@Override
		public void onUnityAdsFinish (String zoneId, UnityAds.FinishState result) {
		}

		@Override
		public void onUnityAdsError	 (UnityAds.UnityAdsError error, String message) {
		}



	}

}
