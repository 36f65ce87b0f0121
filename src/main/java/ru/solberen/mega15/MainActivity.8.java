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

    /**
     * Language index; it picks the entry of L_Game directly, so only 0 and 1 are valid here.
     */
    byte W_L = 0; // Язык

    public class GraphicsView extends View {

        int Wi, Hi;

        String[] L_Game = {"Mega-15", "Мегапятнашки"};

        /**
         * Each button is stored as left a, top b, right c, bottom d, matching the Rect built from
         * them.
         */
        int aBtnAc = 0, bBtnAc = 0, cBtnAc = 0, dBtnAc = 0;//Active
        /**
         * Default Prev rectangle is 20,90 to 85,125, so it is 65 wide and 35 high.
         */
        int aBtnPr = 20, bBtnPr = 90, cBtnPr = aBtnPr + 65, dBtnPr = bBtnPr + 35;//Prev
        int aBtnNe = 0, bBtnNe = 0, cBtnNe = 0, dBtnNe = 0;//Next
        int aAcDiDs1 = 0, bAcDiDs1 = 0, cAcDiDs1 = 0, dAcDiDs1 = 0;
        int aAcDiDs2 = 0, bAcDiDs2 = 0, cAcDiDs2 = 0, dAcDiDs2 = 0;
        int[] Kon;

        /**
         * Draws account page N onto BMIn: 22 is account info, 23 is the top ten, 24 is DiDs. Any
         * other N draws only the background, title and Ok button.
         */
        public Bitmap DrawAccount(Bitmap BMIn, int N) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);    // Фильтруем
            Bitmap BG0; // Общий красивый фоновый битмап
            // N=22 Account
            // N=23 Top1-10
            // N=24 DiDs
            int[] W = new int[10]; //W[0..6] = границы столбцов таблицы.
            P(90);
            P(55);
            P(38);
            P(55);

            Bitmap BG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888); // Маленький фоновый битмап
            BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
            c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi), paint);

            BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", MainActivity.this.W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);

///////////////// ПОДВИЖКА ПРОСТАВЛЕНИЕ СТРЕЛОЧЕК
            if (N >= 22) {
                BG = Bitmap.createBitmap(cBtnPr - aBtnPr, dBtnPr - bBtnPr, Bitmap.Config.ARGB_8888);
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                c.drawBitmap(BG0, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
            }
            if (N <= 23) {
                BG = Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe, Bitmap.Config.ARGB_8888);
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                c.drawBitmap(BG0, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
            }

            if (N == 22) // Account
            {
                W[0] = P(10);
                // Row labels sit between W[0] and W[1], and values between W[1] and W[2].
                W[1] = Wi / 2;
                W[2] = Wi - P(10);

                int T = P(150); //T - верхний край таблицы
                int H = P(60);// H=высота строки
                int F = P(38); //F=смещение текста от верха строки.
                int O = P(10);
                MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                Boolean InfoGGood1 = false;
                if (MF0.WTGood) InfoGGood1 = true;
                Boolean InfoGGood2 = false;
                String Place = "-";
                if (InfoGGood1) {
                    // Place is looked up only after the game record was read. When GAMES.WTGood is
                    // set, it must be a decimal integer string, or parseInt throws
                    // NumberFormatException.
                    Place = GAMES.UsersReadPlace(MF0.AcGame.Rating, GAMES.AcGameID);
                    if (GAMES.WTGood) {
                        MF0.AcGame.Place = Integer.parseInt(Place);
                        InfoGGood2 = true;
                    }
                }
                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_", MainActivity.this.W_L), P(25), Color.YELLOW, 0, Wi, P(70), (byte) 4);
                // Six rows; row i spans T+H*i to T+(i+1)*H. Odd rows get the reddish gradient and
                // even rows the yellowish one.
                for (int i = 0; i <= 5; i++) {
                    if (i % 2 == 1)
                        GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    if (i % 2 == 0)
                        GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    // The +1 on the right and bottom makes neighbouring borders overlap instead of
                    // leaving a gap.
                    c.drawRect(W[0], H * i + T, W[2] + 1, (i + 1) * H + T + 1, paint);
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    // Row 0 always shows the game name from L_Game, even when offline.
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, L_Game[MainActivity.this.W_L], P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 4) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 5) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_", MainActivity.this.W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    // Values appear only if the record read succeeded, a nick is set and AcOpen is
                    // at least 2. The non-short-circuit & evaluates Nick.equals in every case, so
                    // Nick must not be null.
                    if ((InfoGGood1 & (!GAMES.AcUser.Nick.equals("")) & (GAMES.AcOpen >= 2))) {
                        if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.Nick, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GAMES.PlusZero2(MF0.AcGame.Rating), P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, Place, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 4) BMIn = GAMES.MyWrite3D(BMIn, "" + MF0.AcGame.Kon, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 5) BMIn = GAMES.MyWrite3D(BMIn, "" + MF0.AcGame.Best, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    }
                    // Row 0 is excluded, so the game name stays. If the record read succeeded but
                    // the place lookup did not, this text is drawn over the value column as well.
                    if (i > 0&(!InfoGGood2))
                        BMIn = GAMES.MyWrite3D(BMIn, "No Connect", P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                }
            } // Account
            /////////////////////////////////////////////

            if (N == 23) // Top ten
            {
                // W[3] to W[6] are equal, so only three columns have width. The border loop still
                // reads up to W[6], so W needs at least seven entries.
                W[0] = P(10);
                W[1] = P(50);
                W[2] = P(260);
                W[3] = Wi - P(10);
                W[4] = Wi - P(10);
                W[5] = Wi - P(10);
                W[6] = Wi - P(10);

                int T = P(150); //T - верхний край таблицы
                int H = P(50);// H=высота строки
                int F = P(32); //F=смещение текста от верха строки.
                int O = P(10);
                GAMES.UsersReadTop10(GAMES.AcGameID);
                Boolean InfoGGood1 = false;
                if (GAMES.WTGood) InfoGGood1 = true;

                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_", MainActivity.this.W_L), P(24), Color.YELLOW, 0, Wi, P(70), (byte) 4);
                // Header row plus ranks 1 to 10, so AcTop10 is read at indexes 1 to 10 and must
                // hold at least 11 non-null entries.
                for (int i = 0; i <= 10; i++) {
                    if (i == 0) GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);
                    if (i > 0 & i % 2 == 1) GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);
                    if (i > 0 & i % 2 == 0) GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    for (int j = 0; j <= 5; j++)
                        c.drawRect(W[j], H * i + T, W[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) {
                        BMIn = GAMES.MyWrite(BMIn, "№", P(22), Color.argb(255, 128, 0, 0), W[0], W[1], H * i + T + F, (byte) 4);
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Nick_", MainActivity.this.W_L), P(22), Color.argb(255, 128, 0, 0), W[1], W[2], H * i + T + F, (byte) 4);
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcRating_", MainActivity.this.W_L), P(22), Color.argb(255, 128, 0, 0), W[2], W[3], H * i + T + F, (byte) 4);
                    }
                    if (i >= 1)
                        if ((!GAMES.AcTop10[i].Nick.equals("")) & InfoGGood1) {
                            BMIn = GAMES.MyWrite(BMIn, i + ".", P(22), Color.RED, W[0], W[1], H * i + T + F, (byte) 4);
                            BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(22), Color.RED, W[1] + O, W[2], H * i + T + F, (byte) 5);
                            BMIn = GAMES.MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(22), Color.RED, W[2], W[3] - P(10), H * i + T + F, (byte) 6);
                        }
                    if (i >= 1)
                        if (InfoGGood1 == false) {
                            BMIn = GAMES.MyWrite(BMIn, "No Connect", P(22), Color.RED, W[1], W[2], H * i + T + F, (byte) 4);
                        }
                }
            }// Top ten
            /////////////////////////////////
            if (N == 24) { // DiDs
                BMIn = GAMES.MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW, 0, Wi, P(70), (byte) 4);
                BG = Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                c.drawBitmap(BG0, null, new Rect(P(30), P(150), P(30) + P(64), P(150) + P(64)), paint);

                BG = Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(BG0, null, new Rect(Wi / 2 - P(80), P(150), Wi / 2 + P(80), P(150) + P(160)), paint);

                BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.R04 + "", P(44), Color.YELLOW, 0, Wi, P(235), (byte) 4);

                // Buying a licence is enabled only if the balance covers a non-zero price, AcOpen
                // is at least 2 and no licence is online. Topping up needs only AcOpen at least 2.
                Boolean B1 = ((GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.Price != 0) & (GAMES.AcOpen >= 2) & (!GAMES.LicOnLine));
                Boolean B2 = GAMES.AcOpen >= 2;

                BMIn = DrawButton(BMIn, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_", MainActivity.this.W_L), "", "", "red", 0, B2);
                BMIn = DrawButton(BMIn, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_", MainActivity.this.W_L), "", "", "red", 0, B1);
                // At most one of these three messages is drawn at the same height P(600). A
                // negative price with no licence online shows none.
                if (GAMES.LicOnLine)
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_", MainActivity.this.W_L), P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
                if ((!GAMES.LicOnLine) & (GAMES.Price > 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_", MainActivity.this.W_L) + " " + GAMES.Price + " DiDs", P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
                if ((!GAMES.LicOnLine) & (GAMES.Price == 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_", MainActivity.this.W_L), P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
            }// DiDs
            /////////////////////////////////////
            BMIn = DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return BMIn;
        } // DrawAccount
    } // GraphicsView

}
