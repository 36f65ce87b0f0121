package ru.solberen.mega15;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.MF0;

public class MainActivity extends Activity {
//-----------------------------------------------------------------------
// Sounds
   
   private  int S_DemoLi;
   
   private  int S_Victory;
   
//-----------------------------------------------------------------------
   
   byte Mode=1;
   String NewName="";
   byte MyStop=0;
   
public class GraphicsView extends View  
{
      int Geld;
      Bitmap BMClock, BMDraw;
      boolean Move; // Action_Move
      
      //.....................................
    byte N_G=56, V_G=8;
    int  L_G=100;  
     
    String VGT="1.7S"; 
              
    String KeyNews="NewsMega151.3";
    String LicKeyYYY="LicMega151.7SYes";
    String LicKeyNNN="LicMega151.7SDemo";
    String ShowAdvKeyL=    "ShowAdvMega151.7S";
    boolean PleaseWait=true;
    //.....................................
    String[][] Cham;
    int[] Scores;
    boolean First, FirstInMenu;
    int     NewMesto;
    
    boolean FlagAfterGame;
      
      //<<<<<<<<<<<<<<<<<<<<<< ON_DRAW >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        boolean OWasRun;
         /**
          * Each frame is chosen by state: the first call draws the wait screen, the next draws the
          * version and licence screen (Mode -1), and later calls draw the page for the current
          * Mode.
          */
         @Override
         protected void onDraw(Canvas C)
           {    
         //<<<<<<<<<<<<<<<<<<<<<< Please Wait >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         if  (PleaseWait)  { 
                
          Mode=-1; // next draw shows the version buttons
         
           int W, H;
      W=this.getMeasuredWidth(); H=this.getMeasuredHeight();
      
      String S1PW="Please Wait...";
      Paint P1=new Paint();
      //-----------------------
      P1.setAntiAlias(true);
      P1.setDither(true);
      P1.setFilterBitmap(true);
      //-----------------------
      P1.setColor(Color.argb(255, 200,255,200));
     
      C.drawRect(0,0, W,H, P1);
      P1.setColor(Color.RED); P1.setTextSize(30);
      
      Rect R0=new Rect(0,0, 0, 0);
      P1.getTextBounds(S1PW, 0, S1PW.length(), R0); 
      
      BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock); 
      C.drawBitmap(BMClock, W/2-24, H/2-50, null);
      // Text is centred by subtracting half its measured bounds. The clock is drawn above centre
      // and the text 50 pixels below it.
      C.drawText(S1PW, W/2-R0.width()/2, H/2-R0.height()/2+50, P1);
      
       // PleaseWait is cleared before invalidate(), so the next frame moves to the Mode -1 branch
       // and its disk and network work starts only after the wait screen is on screen.
       PleaseWait=false;
       invalidate();   
    }    // PleaseWait
       
    //-----------------Version choice, licence check--------------------------------  
        else if    (Mode==-1) {  // Кнопочки
      int W,H;
      W=this.getMeasuredWidth(); H=this.getMeasuredHeight();
      Paint P;
      
      P=new Paint();
      //-----------------------
      P.setAntiAlias(true);
      P.setDither(true);
      P.setFilterBitmap(true);
      //-----------------------
      P.setColor(Color.argb(255, 200,255,200)); C.drawRect(0,0, W,H, P);
      
      P.setColor(Color.argb(255, 255, 100, 100));
      
       // The two buttons span 20% to 80% of the width, at 30-40% and 60-70% of the height. Their
       // labels are centred at 35% and 65%.
       C.drawRect(W*2/10,H*3/10,W*8/10,H*4/10,  P); 
       C.drawRect(W*2/10,H*6/10,W*8/10,H*7/10,  P);
      
      //-----------------------------------
      String S[]=new String[5];
      S[0]="Full Version";
      S[1]="Slow Version";
      
      // Text size scales with width, so W=500 gives 36 and W=1000 gives 72.
      P.setColor(Color.WHITE); P.setTextSize(W*36/500);
      
      Rect R=new Rect(0,0, 0, 0);
      Rect R2=new Rect(0,0, 0, 0);
      P.getTextBounds(S[0], 0, S[0].length(), R);    
      P.getTextBounds(S[1], 0, S[1].length(), R2); 
      
      C.drawText(S[0], W/2-R.width()/2,H*35/100+R.height()/2, P);
      C.drawText(S[1], W/2-R2.width()/2,H*65/100+R2.height()/2, P);
      
      //---------------------------------------------------------------------
      
      GAMES.imei=GAMES.getDeviceName();

      GAMES.LicKeyY=LicKeyYYY;
      GAMES.LicKeyN=LicKeyNNN;
         
      if (First) {   
       GAMES.N_G=N_G; GAMES.V_G=V_G;
       
       GAMES.L_G=L_G; GAMES.VGT=VGT;
       
       //--------------------------------------------------
       GAMES.X_G=56;
      } //if First
       
       if (First) {
          LoadChampions();
          
          GAMES.ReadLinkWT();
          GAMES.ReadLinkStat(); 
               
      } //First
      
      // Start statistics: second argument tells whether this is the first run
      if (First && !NewName.equals("Dev-Owner")){
        if (OWasRun) GAMES.ServerWriteStat1(1, 0); else GAMES.ServerWriteStat1(1, 1);
      } //if First
      // Set after the first statistics call, so later runs of this branch pass 0 as the second
      // argument.
      OWasRun=true;
        
      SaveChampions();
      //....................................
         if (First)   { GAMES.AcOpen=1; GAMES.AcIsOnDisk=false; GAMES.AcGameID="any15"; GAMES.Index=MF0.Index;  
             GAMES.AcGameOn=false;  
             
            GAMES.ShowAdvKey=ShowAdvKeyL; GAMES.ReadShowAdv();
               
            if (LoadAcc()) { 
                 GAMES.AcIsOnDisk=true; GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
                 if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen=2;
              
                if (GAMES.ResultPOST.equals("0")) { String LicOn=GAMES.UsersReadLics(N_G<=80); 
                    boolean IsWTG=GAMES.WTGood; 
                    
                    // the N_G-th character of the licence string marks this game
                    if (LicOn.length()>=80 & IsWTG)  GAMES.LicOnLine =LicOn.substring(N_G-1,N_G).equals("Y"); 
                }
                
             } //AcIsOnDisk
                int I1;
                // Only slots 1 to 10 are filled and slot 0 is left as is, so AcTop10 needs at
                // least 11 entries.
                for  (I1=1;I1<=10;I1++) GAMES.AcTop10[I1]=new GAMES.TDiDTop10();  
                
            GAMES.KeyNews=KeyNews;
            
            GAMES.ReadPay();
            }
    //<<<<<<<<<<<<<<<<<< Lic >>>>>>>>>>>>>>>>>>>>>>>>>>>  
         
          GAMES.Demo=true;
           // A key matching the code derived from the device name gives full status (0). ReadDemo
           // is consulted only when it does not match.
           if (GAMES.Cod1ToCode2 (GAMES.IMEIToCode1(GAMES.imei))
               .equals(GAMES.DiDKey))     GAMES.LicStat=0;
           
           if (GAMES.LicStat!=0) GAMES.ReadDemo();
           if(GAMES.LicStat==0) GAMES.Demo=false;
           
           if (GAMES.LicStat==1) GAMES.Demo=false; // Not Demo      
           if (GAMES.LicOnLine) GAMES.Demo=false;  
              
           // Without the online licence, a banner shows only for LicStat 0 or 1. With it, LicStat
           // 2 and above show as plain "Online".
           if ((GAMES.LicStat<=1)|GAMES.LicOnLine){   
                    String S9="";
                    if  (GAMES.AcOpen==2) { GAMES.AcOpen=3;
                        MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    }
                    
                    if (GAMES.LicStat==0&GAMES.LicOnLine)   S9="License: Online+Full";
                    if (GAMES.LicStat==1&GAMES.LicOnLine)   S9="License: Online+FreeWare";
                     if (GAMES.LicStat>=2&GAMES.LicOnLine)   S9="License: Online";
                    
                    if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)) S9="License: Full";
                    if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)) S9="License: FreeWare";
                    
                    P.setColor(Color.RED); P.setTextSize(W*36/500);
                    Rect R9=new Rect(0,0, 0, 0); P.getTextBounds(S9, 0, S9.length(), R9); 
                    C.drawText(S9, W/2-R9.width()/2,H*12/100+R9.height()/2, P); 
           } //LicStat<=1
          
           
           // The demo warning band covers 8% to 22% of the height, with its two lines at 12% and
           // 17%.
           if ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) {
               
                Zv_Sound(S_DemoLi);     
                 
                String S1L="", S2L="";
               
                if  (GAMES.LicStat==2) { S1L="I can not license the game!"; S2L="No Internet? Click me!";
                }
                if  (GAMES.LicStat==3) { S1L="The game is no longer freeware!"; S2L="Click me!";          
                }         
                
                P.setColor(Color.argb(255, 255, 100, 100));
                C.drawRect(10,H*8/100,W-10,H*22/100,  P);
                
                    P.setColor(Color.WHITE); P.setTextSize(W*25/500);
                    Rect R10=new Rect(0,0, 0, 0); Rect R20=new Rect(0,0, 0, 0);
                   P.getTextBounds(S1L, 0, S1L.length(), R10); P.getTextBounds(S2L, 0, S2L.length(), R20);    
                   C.drawText(S1L, W/2-R10.width()/2,H*12/100+R10.height()/2, P);
                   C.drawText(S2L, W/2-R20.width()/2,H*17/100+R20.height()/2, P);
                
              }
           
              } else  {
          
          // Bitmaps are loaded before the first DrawPage. Clearing First ends the one-time setup
          // done in the Mode -1 branch.
          if (First) {  LoadBitmaps();
                 First=false; FirstInMenu=true; Mode=1;
          } //if
      
        //<<<<<<<<<<<<<<<<<<<<<< ReDraw >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
          // modes with their own drawing below
          boolean F=(Mode!=0)&(Mode!=4)
                  &(Mode!=5)&(Mode!=6)
                  &(Mode!=7)&(Mode!=11);
         
         if ((Mode<20)&F){
             
             BMDraw=DrawPage(BMDraw, Mode);
             C.drawBitmap(BMDraw, 0, 0, null); 
             
              if (FirstInMenu) { 
                  FirstInMenu=false;
              }  //if
         }    
         
           if ((Mode==6)) {
               
             BMDraw=DrawReadWT(BMDraw, GAMES.WTState);
             C.drawBitmap(BMDraw, 0, 0, null);
     
             // A waiting state of 1 is drawn once, then advanced to 2 and redrawn, so the shown
             // frame comes before the next step.
             if ((GAMES.WTState==1)) {  GAMES.WTState=2; invalidate(); }
         } //Waiting
         
          if ((Mode==7)) {
            BMDraw=DrawSend(BMDraw);  
            C.drawBitmap(BMDraw, 0, 0, null);
           } //if
          
          if ((Mode==11)) {
               BMDraw=DrawStat(BMDraw,GAMES.WTState);
               // The bitmap is already built with state 1 when the state moves to 2.
               if ((GAMES.WTState==1)) { GAMES.WTState=2; invalidate(); }
               C.drawBitmap(BMDraw, 0, 0, null);
          } //Stat
          
          
          // Scores[1..5] stay in descending order and index 0 is unused. A tie places the new
          // result above the equal score. Example: 50,40,30,20,10 with Geld=30 becomes
          // 50,40,30,30,20, and the 10 drops out.
          if (Mode==5) { // after a game: insert the result into the top 5
              
            // Set before DrawPage so the page after a game is drawn as Mode 2.
            Mode=2;
            
            boolean SaveChampions01=false;
            
            // Each later test also requires SaveChampions01 to be false, so at most one slot takes
            // the result. If Geld is below Scores[5], nothing changes, nothing is saved and no
            // sound plays.
            if ((!SaveChampions01)& Geld>=Scores[1]) {
                Scores[5]=Scores[4];
                Scores[4]=Scores[3];
                Scores[3]=Scores[2];
                Scores[2]=Scores[1];
                Scores[1]=Geld;
                SaveChampions01=true;
                
                Cham[5][1]=Cham[4][1];  //Names
               Cham[4][1]=Cham[3][1];
                Cham[3][1]=Cham[2][1];     
                Cham[2][1]=Cham[1][1];
                Cham[1][1]=NewName;             
            }    
            if ((!SaveChampions01)& Geld<Scores[1]& Geld>=Scores[2]) {
                Scores[5]=Scores[4];
                Scores[4]=Scores[3];
                Scores[3]=Scores[2];
                Scores[2]=Geld;  
                SaveChampions01=true;
                
                Cham[5][1]=Cham[4][1];  //Names
               Cham[4][1]=Cham[3][1];
                Cham[3][1]=Cham[2][1];     
                Cham[2][1]=NewName;          
            }    
            if ((!SaveChampions01)& Geld<Scores[2]& Geld>=Scores[3]) {
                Scores[5]=Scores[4];
                Scores[4]=Scores[3];
                Scores[3]=Geld;
                SaveChampions01=true;
                
                Cham[5][1]=Cham[4][1];  //Names
               Cham[4][1]=Cham[3][1];
                Cham[3][1]=NewName;             
            }    
            if ((!SaveChampions01)& Geld<Scores[3]& Geld>=Scores[4]) {
                Scores[5]=Scores[4];
                Scores[4]=Geld;
                
     SaveChampions01=true;
                
                Cham[5][1]=Cham[4][1];  //Names
                Cham[4][1]=NewName;             
            }    
            if ((!SaveChampions01)& Geld<Scores[4]& Geld>=Scores[5]) {
                Scores[5]=Geld;
                SaveChampions01=true;
                
                Cham[5][1]=NewName;             
            }    
            
             // Cham[i][2] holds each score as text, kept equal to Scores[i].
             if (SaveChampions01) { Cham[1][2]=Scores[1]+"";
            
             Cham[2][2]=Scores[2]+"";  
             Cham[3][2]=Scores[3]+"";  
             Cham[4][2]=Scores[4]+"";  
             Cham[5][2]=Scores[5]+"";  
            }    
           if (SaveChampions01) { Zv_Sound(S_Victory);  SaveChampions(); }
                 
           FlagAfterGame=true; NewMesto=0;
           
           BMDraw=DrawPage(BMDraw, Mode);
             C.drawBitmap(BMDraw, 0, 0, null);
               
         } //AfterGame
          
          // The key is checked again after entry. The victory sound plays only when the status
          // changes to full, and a key that does not match is cleared. Either way the menu (Mode
          // 1) is redrawn.
          if ((Mode==13)) { // licence key check
                 
                if (GAMES.Cod1ToCode2 (GAMES.IMEIToCode1(GAMES.imei))
               .equals(GAMES.DiDKey))   {   if (GAMES.LicStat!=0)  Zv_Sound(S_Victory);
                  GAMES.LicStat=0; GAMES.Demo=false; 
                } else {
                 GAMES.DiDKey="";  if (GAMES.LicStat>=2) Zv_Sound(S_DemoLi);
                }     
                
                SaveChampions();
                Mode=1; invalidate();
           } //Menu
          
  //--------------- Account pages --------------------------------                       
                    
        if ((Mode>=22)&(Mode<=26)) {     
              BMDraw=DrawAccount(BMDraw, Mode);
              C.drawBitmap(BMDraw, 0, 0, null);   
          } //22-26
                        
         if ((Mode==1)&(MyStop==1)) {
             C.drawBitmap(BMDraw, 0, 0, null);
         }
        
        if ((Mode==1)&(MyStop==2)) {
             C.drawBitmap(BMDraw, 0, 0, null);
         }
          
        // MyStop is reset only while Move is set. Otherwise the stored bitmap is drawn again.
        if ((Mode==1)&(MyStop>=1)&(Move)) {
              MyStop=0;              
          invalidate();  
        }
    
         if (Mode==0) {
             
             BMDraw=DrawError(BMDraw);
            C.drawBitmap(BMDraw, 0, 0, null);
        }
         
         }
         
           } //OnDraw
         
        } //GraphicsView 
        
}
