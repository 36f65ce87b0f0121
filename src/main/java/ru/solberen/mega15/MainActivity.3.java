package ru.solberen.mega15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

import java.lang.reflect.Array;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    /**
     * 0 selects the _eng resources and 1 selects the _rus resources in LoadCaption.
     */
    byte W_L=0;//флаг языка

    //Пул звуков
    private SoundPool Sounds;

    /**
     * Reads W_L and Sounds from the enclosing activity, so a view can exist only together with a
     * MainActivity instance.
     */
    public class GraphicsView extends View {
        Bitmap BMCaption,BMLan,BMBG,BMRosaL,BMRosaR,BMFirma,BMIcon,BMBGx,BMBGGame, BMSvitok, BMRamka1, BMIndi;
        Bitmap BMM0,BMM1,BMM2,BMM3,BMM4,BMM5,BMM6,BMM7,BMM8,BMM9;
        String[] L_Game = {"Mega-15","Мегапятнашки"};
        String L_Link11 = "http://www.author-home.example/progr/any.html";
        String L_Link12 = "www.author-home.example/progr/any.html";
        String L_Link21 = "http://www.studio-site.example/progr/any.php";
        String L_Link22 = "www.studio-site.example/progr/any.php";
        byte N_Link = 1;
        boolean Slow = true;//вкл/выкл медленный режим
        String KeyNews = "NewsMega151.3";
        String LicKeyYYY = "LicMega151.7SYes";
        String LicKeyNNN = "LicMega151.7SDemo";
        String ShowAdvKeyL = "ShowAdvMega151.7S";
        String LinkHelp = "http://www.studio-site.example/progr/any.php#Label_Mega15";
        String LinkYandex = GAMES.LinkYandex;

        /**
         * Every rectangle below is left (a), top (b), right (c), bottom (d) in the layout's
         * coordinates, so width is c - a and height is d - b.
         */
        int aCaption = 10;
        int bCaption = 10;
        int cCaption = 470;
        int dCaption = 79;

        int aIndi = 165;
        int bIndi = 80;
        int cIndi = 315;
        int dIndi = 200;

        int aRoses1 = 10;
        int bRoses1 = 140;
        int cRoses1 = 200;
        int dRoses1 = 430;

        int aRoses2 = 280;
        int bRoses2 = 140;
        int cRoses2 = 470;
        int dRoses2 = 430;

        int aSound = 200;
        int bSound = 290;
        int cSound = 280;
        int dSound = 370;

        int aLan = 175;
        int bLan = 380;
        int cLan = 305;
        int dLan = 440;

        int aEarth = 325;
        int bEarth = 80;
        /**
         * Derived from the fields above, so aEarth and bEarth must stay declared before these
         * lines. Java initializes fields in declaration order.
         */
        int cEarth = aEarth + 60;
        int dEarth = bEarth + 60;

        int aHelp = 85;
        int bHelp = 80;
        int cHelp = aHelp+59;
        int dHelp = bHelp+59;

        int aStat = 390;
        int bStat = 80;
        int cStat = aStat+60;
        int dStat = bStat+60;

        int aKeyL = 20;
        int bKeyL = 80;
        int cKeyL = aKeyL+60;
        int dKeyL = bKeyL+60;

        int aAcc = 210;
        int bAcc = 220;
        int cAcc = aAcc+60;
        int dAcc = bAcc+60;

        int aBtnPlay = 10;
        int bBtnPlay = 440;
        int cBtnPlay = 470;
        int dBtnPlay = 480;

        int aBtnLike = 80;
        int bBtnLike = 660;
        int cBtnLike = 400;
        int dBtnLike = 700;

        int aBtnAbout = 10;
        int bBtnAbout = 505;
        int cBtnAbout = 470;
        int dBtnAbout = 545;

        int aSvitok = 40;
        int bSvitok = 160;
        int cSvitok = 440;
        int dSvitok = 715;

        int aMenuDown = 100;
        int bMenuDown = 725;
        int cMenuDown = 380;
        int dMenuDown = 755;

        int aBtnTop = 10;
        int bBtnTop = 570;
        int cBtnTop = 470;
        int dBtnTop = 610;

        int aBtnRule = 10;
        int bBtnRule = 635;
        int cBtnRule = 470;
        int dBtnRule = 675;

        int aBtnExit = 10;
        int bBtnExit = 700;
        int cBtnExit = 470;
        int dBtnExit = 740;

        int aRamka1 = 10;
        int bRamka1 = 10;
        int cRamka1 = 470;
        int dRamka1 = 562;

        int aRamka2 = 60;
        int bRamka2 = 565;
        int cRamka2 = 180;
        int dRamka2 = 661;

        int aRamka3 = 300;
        int bRamka3 = 565;
        int cRamka3 = 420;
        int dRamka3 = 661;

        int aBtnRule2 = 10;
        int bBtnRule2 = 670;
        int cBtnRule2 = 470;
        int dBtnRule2 = 710;

        int aBtnMenu2 = 10;
        int bBtnMenu2 = 715;
        int cBtnMenu2 = 470;
        int dBtnMenu2 = 755;

        int bAbLink1 = 95;

        int aAbLink3 = 90;
        int bAbLink3 = 95;
        int cAbLink3 = 390;
        int dAbLink3 = 115;

        int aBtnTh = 70;
        int bBtnTh = 140;
        int cBtnTh = 410;
        int dBtnTh = 170;

        int aAbFirma = 70;
        int bAbFirma = 610;
        int cAbFirma = 130;
        int dAbFirma = 670;

        int aAbIcon = 350;
        int bAbIcon = 610;
        int cAbIcon = 410;
        int dAbIcon = 670;

        int aLinkA1 = 210;
        int bLinkA1 = 100;
        int cLinkA1 = 270;
        int dLinkA1 = 160;

        int aLinkB1 = 50;
        int bLinkB1 = 160;
        int cLinkB1 = 430;
        int dLinkB1 = 200;

        int aLinkA2 = 210;
        int bLinkA2 = 220;
        int cLinkA2 = 270;
        int dLinkA2 = 280;

        int aLinkB2 = 50;
        int bLinkB2 = 280;
        int cLinkB2 = 430;
        int dLinkB2 = 320;

        int aLinkA3 = 210;
        int bLinkA3 = 340;
        int cLinkA3 = 270;
        int dLinkA3 = 400;

        int aLinkB3 = 50;
        int bLinkB3 = 400;
        int cLinkB3 = 430;
        int dLinkB3 = 440;

        int aLinkA4 = 210;
        int bLinkA4 = 460;
        int cLinkA4 = 270;
        int dLinkA4 = 520;

        int aLinkB4 = 50;
        int bLinkB4 = 520;
        int cLinkB4 = 430;
        int dLinkB4 = 560;

        int aLinkA5 = 210;
        int bLinkA5 = 580;
        int cLinkA5 = 270;
        int dLinkA5 = 640;

        int aLinkB5 = 50;
        int bLinkB5 = 640;
        int cLinkB5 = 430;
        int dLinkB5 = 680;

        int aRule1 = 146;
        int bRule1 = 145;
        int cRule1 = 334;
        int dRule1 = 370;


        int aRule2 = 146;
        int bRule2 = 445;
        int cRule2 = 334;
        int dRule2 = 670;

        //Подсказка и звезда
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;

        int aBtnPr = 20;
        int bBtnPr = 90;
        int cBtnPr = aBtnPr+65;
        int dBtnPr = bBtnPr+35;

        //Нет звезды и стрелки
        int aBtnNe = 0;
        int bBtnNe = 0;
        int cBtnNe = 0;
        int dBtnNe = 0;

        //Info and adv
        int aAcDiDs1 = 0;
        int bAcDiDs1 = 0;
        int cAcDiDs1 = 0;
        int dAcDiDs1 = 0;

        int aAcDiDs2 = 0;
        int bAcDiDs2 = 0;
        int cAcDiDs2 = 0;
        int dAcDiDs2 = 0;
        //Read W
        int aReadWTAn = 0;
        int bReadWTAn = 0;
        int cReadWTAn = 0;
        int dReadWTAn = 0;
        int aReadWTAc = 0;
        int bReadWTAc = 0;
        int cReadWTAc = 0;
        int dReadWTAc = 0;

        /**
         * Size of the game background bitmap built in LoadGame.
         */
        int Wi, Hi;

        float touchX=0f;//координаты касания
        float touchY=0f;

        boolean PleaseWait = true;//ожидание добавления экучи

        float KK = 1;//Масштабные коэффиденты
        float KKG = 1;
        float KKV = 1;
        int WCard=71,HCard=96;//ширина высота карточки
        String[][] Cham = new String[6][3];
        int[] Scores = new int[6];
        String[][] Players = new String[4][4];
        int[] Sco = new int[4];//информация для рисования результата
        int[] Kon = new int[4];
        int NPlayer = 0;//Номер игрока которому принадлежит карточка

        int xBtnEr = 0;//Координаты место нажатия с ошибкой
        int yBtnEr = 0;

        int NSvechi = 1;//Число свечей

        boolean First = true;//признак первого пуска 
        boolean FirstInMenu = true;//признак первого меню
        boolean FlagBeginGame = false;//признак начала игры
        int NewMesto = 0;//новое место для результата

        int ModeMenu = 1;//стартовый режим 

        // Поле 6х5

        byte[][] A = new byte[7][8];

        int Step = 15;//Кол-во фишек Для выбора поля

        int Moves = 0;

        boolean FirstLinks = false;

        //1 - первый при переходе
        //0 - по умолчанию после 1 нажатия при первом переходе
        boolean FlagAfterGame = false;//после игры (другие кнопки)

        //Цвета
        int ColorMain1 = Color.argb(255, 128,  64,  32);       //цвет главный1
        int ColorMain2 = Color.argb(255, 255,  128,  64);       //цвет главный2

        int DeleteKey = 0;//число удалений

        boolean O_SoundW = true;
        boolean OWasRun = false;
        boolean OWasLike = false;

        //Конструктор
        public GraphicsView(Context context) {
            super(context);

        }


        //Звук !!!
        public void Zv_Sound(int SoundIn){

            if (O_SoundW) {
                // Plays at full volume on both channels, with priority 1, no repeat (loop 0) and
                // normal rate. SoundIn must be an ID returned by loading into Sounds, and Sounds
                // must be created before the first call.
                Sounds.play(SoundIn, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }

        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
            // Draws straight into BMIn and returns that same object, so BMIn must be a mutable
            // bitmap. Canvas throws if it is not.
            Canvas canvasAcc = new Canvas(BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            // The star fills the whole 60 x 60 Acc rectangle. It is decoded again on every call.
            canvasAcc.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);

            if (LAcOpen == 1) {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
            }
            if (LAcOpen == 2) {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
            }
            if (LAcOpen == 3) {
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);
            }

            // The lamp goes over the top-right quarter of the star. With the current values that
            // is (240, 220)-(270, 250). If LAcOpen is not 1, 2 or 3, BM is still the star, so a
            // small star is drawn in that corner.
            canvasAcc.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc) / 2, bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), paint);

            return (BMIn);
        }

        //Для загрузки заголовка
        public void LoadCaption() {

            Bitmap BM = null;

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The caption is pre-scaled once to its slot, here 460 x 69, so it can later be drawn
            // without resizing.
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            // W_L must be 0 or 1. Any other value leaves BM null, and the drawBitmap call below
            // fails.
            if (W_L == 0)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            if (W_L == 1)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);

            Canvas canvasCaption = new Canvas(BMCaption);
            canvasCaption.drawBitmap(BM, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);

            // The language flag is pre-scaled to 130 x 60.
            BMLan = Bitmap.createBitmap(cLan - aLan, dLan - bLan, Bitmap.Config.ARGB_8888);
            if (W_L == 0)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.flag_eng);
            if (W_L == 1)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.flag_rus);

            Canvas canvasLan = new Canvas(BMLan);
            canvasLan.drawBitmap(BM, null, new Rect(0, 0, cLan - aLan, dLan - bLan), paint);

        }

        //Фон
        public void LoadBG() {

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            BMBGx = BitmapFactory.decodeResource(getResources(), R.drawable.bg);

        }

        //для загрузки меню
        public void LoadMenu() {

            Bitmap BM = null;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // The rose bitmaps are built only when slow mode is off. FreeMenu frees them under the
            // same condition.
            if (!(Slow)) {

                // Each rose is pre-scaled to 190 x 290.
                BMRosaL = Bitmap.createBitmap(cRoses1 - aRoses1, dRoses1 - bRoses1, Bitmap.Config.ARGB_8888);
                Canvas canvasRosaL = new Canvas(BMRosaL);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.flower_l);
                canvasRosaL.drawBitmap(BM, null, new Rect(0, 0, cRoses1 - aRoses1, dRoses1 - bRoses1), paint);

                BMRosaR = Bitmap.createBitmap(cRoses2 - aRoses2, dRoses2 - bRoses2, Bitmap.Config.ARGB_8888);
                Canvas canvasRosaR = new Canvas(BMRosaR);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.flower_r);
                canvasRosaR.drawBitmap(BM, null, new Rect(0, 0, cRoses2 - aRoses2, dRoses2 - bRoses2), paint);


            }


            //СВиток
            BMSvitok = Bitmap.createBitmap(cSvitok - aSvitok, dSvitok - bSvitok, Bitmap.Config.ARGB_8888);
            Canvas canvasSvitok = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            canvasSvitok.drawBitmap(BM, null, new Rect(0, 0, cSvitok - aSvitok, dSvitok - bSvitok), paint);

            //Firma
            BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
        }




        public void LoadGame() {

            Bitmap BM = null;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //цифры
            int l = (cRamka1 - aRamka1) / 10;
            // Tile cells are w wide. Here l = (470 - 10) / 10 = 46 and w = (460 - 92) / 4 = 92, so
            // four cells fit across the frame after a margin of l on each side.
            int w = ((cRamka1 - aRamka1 - l*2) / 4);

            //1
            BMM1 = Bitmap.createBitmap(w, w*2, Bitmap.Config.ARGB_8888);
            Canvas canvasM1 = new Canvas(BMM1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
            canvasM1.drawBitmap(BM, null, new Rect(0, 0, w, w*2), paint);
            //2
            BMM2 = Bitmap.createBitmap(w*2, w*2, Bitmap.Config.ARGB_8888);
            Canvas canvasM2 = new Canvas(BMM2);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
            canvasM2.drawBitmap(BM, null, new Rect(0, 0, w*2, w*2), paint);
            //3
            BMM3 = Bitmap.createBitmap(w, w*2, Bitmap.Config.ARGB_8888);
            Canvas canvasM3 = new Canvas(BMM3);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
            canvasM3.drawBitmap(BM, null, new Rect(0, 0, w, w*2), paint);
            //4
            BMM4 = Bitmap.createBitmap(w, w*2, Bitmap.Config.ARGB_8888);
            Canvas canvasM4 = new Canvas(BMM4);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
            canvasM4.drawBitmap(BM, null, new Rect(0, 0, w, w*2), paint);
            //5
            BMM5 = Bitmap.createBitmap(w*2, w, Bitmap.Config.ARGB_8888);
            Canvas canvasM5 = new Canvas(BMM5);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m5);
            canvasM5.drawBitmap(BM, null, new Rect(0, 0, w*2, w), paint);
            //6
            BMM6 = Bitmap.createBitmap(w, w*2, Bitmap.Config.ARGB_8888);
            Canvas canvasM6 = new Canvas(BMM6);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m6);
            canvasM6.drawBitmap(BM, null, new Rect(0, 0, w , w*2), paint);
            //7
            BMM7 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvasM7 = new Canvas(BMM7);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m7);
            canvasM7.drawBitmap(BM, null, new Rect(0, 0, w , w), paint);
            //8
            BMM8 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvasM8 = new Canvas(BMM8);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m8);
            canvasM8.drawBitmap(BM, null, new Rect(0, 0, w , w), paint);
            //9
            BMM9 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvasM9 = new Canvas(BMM9);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m9);
            canvasM9.drawBitmap(BM, null, new Rect(0, 0, w , w), paint);
            //0
            BMM0 = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
            Canvas canvasM0 = new Canvas(BMM0);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.m0);
            canvasM0.drawBitmap(BM, null, new Rect(0, 0, w , w), paint);
            

            // Wi and Hi must be positive before LoadGame runs, or createBitmap throws. BMBG,
            // BMRamka1 and BMIndi must already be loaded, because they are drawn below.
            BMBGGame = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas canvasGame = new Canvas(BMBGGame);
            // The background is drawn at its own pixel size with no scaling. If BMBG is smaller
            // than Wi x Hi, part of the game bitmap stays transparent.
            canvasGame.drawBitmap(BMBG, 0, 0, null);

            canvasGame.drawBitmap(BMRamka1, null, new Rect(aRamka1, bRamka1, cRamka1, dRamka1), paint);
            canvasGame.drawBitmap(BMIndi, null, new Rect(aRamka2, bRamka2, cRamka2, dRamka2), paint);
            canvasGame.drawBitmap(BMIndi, null, new Rect(aRamka3, bRamka3, cRamka3, dRamka3), paint);

            // DrawButton's result is assigned back to BMBGGame, so these two calls must stay in
            // this order and come after the frames.
            BMBGGame = DrawButton(BMBGGame, aBtnRule2, bBtnRule2, cBtnRule2, dBtnRule2, GetStr("L_Rule_", W_L), "", "", "red", 0, true);
            BMBGGame = DrawButton(BMBGGame, aBtnMenu2, bBtnMenu2, cBtnMenu2, dBtnMenu2, GetStr("L_Menu_", W_L), "", "", "red", 0, true);

        }

        //для очистки меню
        public void FreeMenu() {
            // This must match the Slow check in LoadMenu. If Slow changes between the two calls,
            // the roses are either never freed or recycle() is called on null.
            if (!(Slow)) {
                BMRosaL.recycle();
                BMRosaR.recycle();
            }
            BMSvitok.recycle();
            BMFirma.recycle();
            BMIcon.recycle();
        }

        /**
         * Only bitmaps built by LoadGame are freed. After this, LoadGame must run again before
         * anything draws them, since recycled bitmaps cannot be drawn. Called before LoadGame, it
         * throws on the null fields.
         */
        public void FreeGame() {
            BMM1.recycle();
            BMM2.recycle();
            BMM3.recycle();
            BMM4.recycle();
            BMM5.recycle();
            BMM6.recycle();
            BMM7.recycle();
            BMM8.recycle();
            BMM9.recycle();
            BMM0.recycle();
            BMBGGame.recycle();
        }




    }

}
