/*
 * Runs a sliding-block puzzle on a 4 by 5 board inside one custom-drawn view, plus three Android
 * layout forms for the player name, the licence key and an online account. The byte Mode decides
 * both what GraphicsView.onDraw paints and which hit rectangles onTouchEvent tests. Each tap
 * changes Mode or shared fields and calls invalidate; the next onDraw repaints the off-screen
 * bitmap BMDraw and copies it to the screen. The form handlers swap in a layout and, when they
 * close, set Mode and put the same GraphicsView back. Server, licence and account state sit in the
 * static fields of GAMES and MF0, which both halves read and write.
 */
package ru.solberen.mega15;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap.Config;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;
import ru.solberen.units.MF0;

/**
 * Hosts GraphicsView and switches to the name, licence and account forms, then returns to the
 * graphics view when each one closes.
 *
 * Every tap is handled in GraphicsView.onTouchEvent. Hit rectangles use fixed pixel coordinates,
 * while the Mode -1 bands scale with the view size.
 */
public class MainActivity extends Activity {

    /**
     * Every ad callback is ignored.
     * All callbacks are empty, so ad start, finish and errors change nothing in the game.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        /**
         * zoneId is never read; before showing an ad, onTouchEvent checks readiness by polling
         * UnityAds.isReady.
         */
        public void onUnityAdsReady(String zoneId) {
        }
        public void onUnityAdsStart(String zoneId) {
        }
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        }
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    /**
     * The one view instance. Every form handler passes this same object back to setContentView, so
     * the board, counters and loaded bitmaps it holds survive a round trip through a layout.
     */
    GraphicsView myview;
//-----------------------------------------------------------------------
// Sounds
    private int S_Click_But;
    /**
     * These fields and S_Click_But hold the sound IDs returned by SoundPool.load in onCreate and
     * passed to GraphicsView.Zv_Sound. They belong to the pool Sounds and are valid only until
     * onDestroy releases it.
     */
    private int S_Click_Bad;
    private int S_Click_Gut1;
    private int S_Click_Gut2;
    private int S_Victory;
    private int S_DemoLi;
    //Пул звуков
    private SoundPool Sounds;
    /**
     * Reassigned by each load and save to either the "Account" or the "Champions" preferences
     * file. It holds whichever file was opened last.
     */
    SharedPreferences sPref;

//Аккаунт/////////////////////////////////////////////////////////////////////////////////////////////////////////////
    Button button1;
    /**
     * The widget fields below are shared by the name, key and account layouts. Edit1, Edit2,
     * TextView1 to TextView3 and button2 point at different view IDs depending on which handler
     * ran last, so each handler looks them up again before using them.
     */
    EditText Edit;
    Button button2;   //Вызов аккаунта
    EditText Edit1;
    EditText Edit2;

    Button buttonA1;  //Создать/Сохранить
    Button buttonA2;  //Выйти/Отказ/Рег.
    Button buttonA3;  //Запомнить на диске
    Button buttonA4;  //Удалить с диска
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    TextView TextViewA;
    TextView TextViewB;
    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;
    CheckBox CheckBox1;


    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;

    ImageView ImageView1;

    /**
     * Screen selector. -1 is the version choice, 0 the too-small error page, 1 the menu, 2 the top
     * three, 3 the game, 4 the name form after a win, 5 inserting the result into the top five, 6
     * the world top ten, 7 sending the result, 8 about, 9 and 10 rules, 11 statistics, 12 the key
     * form, 13 checking the key, 21 the account form, and 22 to 24 the account pages.
     */
    byte Mode = 1;
    /**
     * The account screen that the star button reopens. 21 is the form layout and 22 to 24 are the
     * graphic pages. The Prev, Next and close handlers keep it in step with Mode.
     */
    byte ModeAcc = 21;
    ////Fields of User data
    String NewName = "";
    /**
     * onPause sets 1. onResume sets 2 unless Mode is negative. Any tap resets it to 0. While it is
     * 1 or 2, onDraw in Mode 1 draws the cached BMDraw again.
     */
    byte MyStop = 0;
    String NewCity = "";
    String NewCountry = "";
    /**
     * Only "M" or "W" is kept; LoadChampions forces any other stored value to "M".
     */
    String NewSex = "M";
    /**
     * Shared by all three forms. The key and account openers reset it to 1, and every close path
     * leaves it at 1. The main-layout name form depends on that, because nothing resets it before
     * the form's first click.
     */
    byte Ok12 = 1; // 1 - form hidden (next click shows it), 2 - form shown (next click closes it)
    //Вошли под именем


    public void onCreate (Bundle savedInstanceState) {
        // Sets up the sounds, the ads and the single GraphicsView. The view defers all bitmap
        // loading to its first onDraw, because its size is not known until it has been measured.
        super.onCreate(savedInstanceState);
        // GAMES talks to the game server on the main thread (in onDraw and in taps), which Android
        // refuses unless the thread policy permits it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // This allows up to 10 simultaneous streams.
        Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        S_Click_But  = Sounds.load(this,R.raw.click_but,1);
        S_Click_Bad  = Sounds.load(this,R.raw.click_bad,1);
        S_Click_Gut1 = Sounds.load(this,R.raw.click_gut1,1);
        S_Click_Gut2 = Sounds.load(this,R.raw.click_gut2,1);
        S_Victory    = Sounds.load(this,R.raw.victory,1);
        S_DemoLi     = Sounds.load(this,R.raw.demoli,1);

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
        // Portrait is fixed because every layout rectangle is designed for a 480 by 760 portrait
        // screen; the rectangles are scaled, not rearranged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Android requires window features to be requested before setContentView, so this line
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        myview = new GraphicsView(this);
        setContentView(myview);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        Edit    = (EditText) findViewById(R.id.EditText);
        Edit1   = (EditText) findViewById(R.id.EditText1);
        Edit2   = (EditText) findViewById(R.id.EditText2);
        TextView1   = (TextView) findViewById(R.id.TextView01);
        TextView2   = (TextView) findViewById(R.id.TextView02);
        TextView3   = (TextView) findViewById(R.id.TextView03);
        ImageView1   = (ImageView) findViewById(R.id.imageView1);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Once the pool is released, Zv_Sound can no longer play through it.
     */
    public void onDestroy() {
        super.onDestroy();
        Sounds.release();
    }

    /**
     * MyStop 1 sends onDraw in Mode 1 down the path that draws the cached menu bitmap again.
     */
    public void onPause() {
        super.onPause();
        MyStop = 1;
    }

    /**
     * In the Please Wait and version-choice screens (Mode below 0) the marker is left alone, so
     * resuming there does not take the menu repaint path.
     */
    public void onResume() {
        super.onResume();
        if (Mode >= 0) MyStop = 2;
    }

    /**
     * Back is consumed and never reaches the activity, so it can neither close the game nor leave
     * a form. Leaving happens only through the on-screen buttons.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The field initializer runs during construction, so the listener already exists when onCreate
     * passes it to UnityAds.initialize.
     */
    final private UnityAdsListener unityAdsListener = new UnityAdsListener();

    /**
     * Returns true when S is one of the allowed characters in WTSymbols1, WTSymbols2 or
     * WTSymbols3. Each set is scanned one character at a time with equals, so S must be exactly
     * one character; an empty or longer S never matches. Example: "_" is found in WTSymbols3 and
     * gives true, while "#" gives false.
     */
    public boolean GoodSymbol (String S) {
        int j;
        boolean B;
        B = false;
        for (j = 1; j <= WTSymbols1.length(); j++ ) if (S.equals(WTSymbols1.substring(j-1,j))) B=true;
        for (j = 1; j <= WTSymbols2.length(); j++ ) if (S.equals(WTSymbols2.substring(j-1,j))) B=true;
        for (j = 1; j <= WTSymbols3.length(); j++ ) if (S.equals(WTSymbols3.substring(j-1,j))) B=true;
        return B;
    }

    /**
     * The three sets share no character, so at most one loop assigns B and the loop order does not
     * change the result. Example: "Я" gives 2, "7" gives 3 and "#" gives 0. CheckSA and the Like
     * handler in onTouchEvent read these codes.
     */
    public byte GoodSymbol2 (String S) { // 0 - bad symbol, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or sign
        int j; byte B;
        B = 0;
        for (j = 1; j <= WTSymbols1.length(); j++ ) if (S.equals(WTSymbols1.substring(j-1,j))) B=1;
        for (j = 1; j <= WTSymbols2.length(); j++ ) if (S.equals(WTSymbols2.substring(j-1,j))) B=2;
        for (j = 1; j <= WTSymbols3.length(); j++ ) if (S.equals(WTSymbols3.substring(j-1,j))) B=3;
        return B;
    }

    /**
     * Allowed characters, grouped by GoodSymbol2's codes: Latin letters, Cyrillic letters, then
     * digits and signs. Adding a character to one of these sets allows it in player names and
     * account fields.
     */
    String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3 = "0123456789_-().,?!@";
    /**
     * Fallback player name. It is used when no name was saved, when a typed name has one character
     * or fewer, and when the Like cleaning keeps no allowed character.
     */
    String NAME0 = "Newbie";
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";
    /**
     * Drawn in place of server results whenever GAMES.WTGood reports a failed request.
     */
    String NOCONNECT0 = "No Connect";
    /**
     * Appended to resource names to pick the language; for example W_L = 0 turns "L_AcWr1_" into
     * "L_AcWr1_0".
     *
     * 0 selects the _eng resources and 1 selects the _rus resources in LoadCaption.
     *
     * Language index; it picks the entry of L_Game directly, so only 0 and 1 are valid here.
     *
     * Only 0 and 1 occur; the language button cycles between them.
     */
    byte W_L = 0; //0-Англ.; 1-Рус.


    /**
     * Name form on the main layout, reached after a won game (Mode 4). The first click shows the
     * field filled with NewName. The second click reads the text, hides the keyboard and the
     * field, and replaces each disallowed character with an underscore; names of length 0 or 1
     * become NAME0. Example: "Ann#" becomes "Ann_". Closing sets Mode 5, and its next draw inserts
     * Geld into the top five under this name.
     */
    public void OnMyButtonClick(View view)
        {
            // Looked up on every click, because these fields may still point at views from another
            // layout.
            Edit =  (EditText) findViewById(R.id.EditText);
            TextView2   = (TextView) findViewById(R.id.textView2);
            // INVISIBLE, not GONE, so hidden views still keep their layout space.
            if (Ok12 == 1) {Edit.setVisibility(View.VISIBLE); TextView2.setVisibility(View.VISIBLE); Edit.setText(NewName);}
            if (Ok12 == 2)
            {
                NewName = Edit.getText().toString();
                Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
                Edit.setVisibility(View.INVISIBLE);
                TextView2.setVisibility(View.INVISIBLE);

                // T1 is a string of spaces as long as the name. It gives S1 the right length so
                // that setCharAt can fill every position.
                String T1="";
                int i;
                for ( i=1; i<=NewName.length(); i++) T1 = T1+" ";
                StringBuffer S1 = new StringBuffer(T1);
                if (NewName.length()<=1) {S1 = new StringBuffer(NAME0);}
                else
                {
                    for ( i=1; i<=NewName.length(); i++)
                    {
                        if (!GoodSymbol (NewName.substring(i-1,i))) S1.setCharAt(i-1,'_'); else S1.setCharAt(i-1, NewName.charAt(i-1));
                    };
                };
                NewName = S1.substring(0,S1.length());
            };

            // Ok12 flips only after the work above, so the branch taken on this click depends on
            // its value before the flip.
            if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
            if (Ok12 == 1) {Mode = 5; setContentView(myview);} // NewName
        }

    /**
     * Licence key form (mkey layout, Mode 12). Opening shows the device code from
     * GAMES.IMEIToCode1 in a locked field, the stored key in an editable field, and a status line
     * built from LicStat and LicOnLine. Closing stores the typed key in GAMES.DiDKey and sets Mode
     * 13; onDraw then checks the key against Cod1ToCode2 of the device code and either keeps or
     * clears it.
     */
    public void OnMyButtonClickK1(View view)
    {
        Edit1 =   (EditText) findViewById(R.id.EditText1);
        Edit2 =   (EditText) findViewById(R.id.EditText2);
        button2 =  (Button) findViewById(R.id.button2);
        TextView1   = (TextView) findViewById(R.id.TextView01);
        TextView2   = (TextView) findViewById(R.id.TextView02);
        TextView3   = (TextView) findViewById(R.id.TextView03);
                 if (Ok12 == 1)
                 {
                     TextView1.setVisibility(View.VISIBLE);
                     TextView2.setVisibility(View.VISIBLE);
                     TextView3.setVisibility(View.VISIBLE);

                     button2.setVisibility(View.VISIBLE);
                     Edit1.setVisibility(View.VISIBLE);
                     Edit2.setVisibility(View.VISIBLE);
                     Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
                     Edit2.setText(GAMES.DiDKey);

                    // The device code is only there to be copied. The field is made read-only by
                    // disabling it and removing its key listener.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);

                    // A key that already matches the device code is locked too, so a working
                    // licence cannot be edited away from this form.
                    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                        Edit2.setEnabled(false);
                        Edit2.setCursorVisible(false);
                        Edit2.setKeyListener(null);
                        Edit2.setFocusableInTouchMode(false);
                    }
                    if (GAMES.LicStat == 0) button2.setVisibility(View.INVISIBLE);

                     // LicStat 0 reads as full, 1 as freeware, and 2 or more as neither; LicOnLine
                     // adds the online part. For any LicStat of 0 or more exactly one of these six
                     // lines matches. Example: LicStat 3 with no online licence shows
                     // Demo-version.
                     if ((GAMES.LicStat == 0) & (GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
                     if ((GAMES.LicStat == 1) & (GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");
                     if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine)) TextView3.setText("License: Online");
                     if ((GAMES.LicStat == 0) & (!GAMES.LicOnLine)) TextView3.setText("License: Full");
                     if ((GAMES.LicStat == 1) & (!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");
                     if ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine)) TextView3.setText("Demo-version");
                 }
                    if (Ok12 == 2)
                    {
                        // Stored exactly as typed. The match test happens in onDraw Mode 13, which
                        // erases the key if it does not match.
                        GAMES.DiDKey = Edit2.getText().toString();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
                        TextView1.setVisibility(View.INVISIBLE);
                        TextView2.setVisibility(View.INVISIBLE);
                        TextView3.setVisibility(View.INVISIBLE);
                        button2.setVisibility(View.INVISIBLE);
                        Edit1.setVisibility(View.INVISIBLE);
                        Edit2.setVisibility(View.INVISIBLE);
                    };
            if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
            if (Ok12 == 1) {Mode = 13; setContentView(myview);} //License
            MyStop = 0;
    }

    /**
     * Copies the device code shown in Edit1 to the clipboard.
     */
    public void OnMyButtonClickK2(View view)
    {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
         clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    }

    /**
     * Validates one account field S. Kak picks the field as the callers pass it: 1 nick, 2 city, 3
     * password, 4 e-mail, 5 country. Returns 1 for text that is empty, too long, too short, a
     * single character, contains a disallowed character, has Cyrillic in nick, password or e-mail,
     * or is an e-mail whose '@' is not after the first character and before the last. Returns 2
     * for allowed city or country text containing Cyrillic, otherwise 3. Example: "a@b" gives 3
     * and "ab@" gives 1.
     */
    public byte CheckSA(String S, int Kak)  // 1 - bad symbols, 2 - has Rus, 3 - All Right
            {
                byte Result = 1;
                if  (S.equals("")) return Result;
                if ((Kak==1) & (S.length() > GAMES.MaxNick)) return Result;
                if ((Kak==2) & (S.length() > GAMES.MaxCity)) return Result;
                if ((Kak==3) & (S.length() > GAMES.MaxPw)) return Result;
                if ((Kak==3) & (S.length() < GAMES.MinPw)) return Result;
                if ((Kak==4) & (S.length() > GAMES.MaxMail)) return Result;
                if ((Kak==5) & (S.length() > GAMES.MaxCountry)) return Result;
                // Any one-character value fails whatever Kak is, even where the length limits
                // would allow it.
                if ((Kak>=1) & (S.length() == 1)) return Result;
                Result = 3;

                int i;
                // The Cyrillic scan runs before the bad-character scan, so a disallowed character
                // always wins. Example: a value mixing Cyrillic letters with "#" ends as 1, not 2.
                for ( i=1; i<=S.length(); i++)
                { if (GoodSymbol2 (S.substring(i-1,i)) == 2) Result = 2;};
                for ( i=1; i<=S.length(); i++)
                { if (GoodSymbol2 (S.substring(i-1,i)) == 0) Result = 1;};
                // Nick (1), password (3) and e-mail (4) must use Latin letters, digits and signs
                // only. City (2) and country (5) keep result 2.
                if ((Kak==1) & (Result == 2)) Result = 1;
                if ((Kak<=4) & ((Result == 2) & (Kak>=3))) Result = 1;
                // an e-mail needs "@" after the first char and at least two chars after it
                if ((Kak==4) & (Result == 3)) { int i1 = S.indexOf("@"); if ((!(i1>=1)) | (i1>S.length()-2)) Result = 1;};
                return Result;
            }

    /**
     * Stores the logged-in nick and password in the "Account" preferences; on the first start,
     * LoadAcc reads them back to log in automatically. commit writes synchronously before it
     * returns.
     */
    void SaveAcc()
    {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();
    }

    /**
     * Blanks both values instead of removing the keys. LoadAcc treats an empty nick as meaning no
     * saved account.
     */
    void DeleteAcc()
    {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();
    }

    /**
     * Account form (macc layout, Mode 21), shown and hidden on alternate clicks like the other
     * forms. Opening fills the fields from GAMES.AcUser and enables the buttons that fit the login
     * state AcOpen: 1 logged out, 2 logged in, 3 logged in with the check box ticked. It also
     * reads the member count from the server. Closing hides everything and returns to the menu
     * (Mode 1).
     */
    public void OnMyButtonClickA1(View view)
    {
        Edit1 =   (EditText) findViewById(R.id.EditTextA1);
        Edit2 =   (EditText) findViewById(R.id.EditTextA2);
        Edit3 =   (EditText) findViewById(R.id.EditTextA3);
        Edit4 =   (EditText) findViewById(R.id.EditTextA4);
        Edit5 =   (EditText) findViewById(R.id.EditTextA5);
        Edit6 =   (EditText) findViewById(R.id.EditTextA6);
        button2 =  (Button) findViewById(R.id.buttonA2);
        buttonA1 =  (Button) findViewById(R.id.buttoncreate);
        buttonA2 =  (Button) findViewById(R.id.buttonexit);
        buttonA3 =  (Button) findViewById(R.id.buttonsave);
        buttonA4 =  (Button) findViewById(R.id.buttondelete);
        TextView1 =   (TextView) findViewById(R.id.TextViewA01);
        TextView2 =   (TextView) findViewById(R.id.TextViewA02);
        TextView3 =   (TextView) findViewById(R.id.TextViewA03);
        TextView4 =   (TextView) findViewById(R.id.TextViewA04);
        TextView5 =   (TextView) findViewById(R.id.TextViewA05);
        TextView6 =   (TextView) findViewById(R.id.TextViewA06);
        TextViewA =   (TextView) findViewById(R.id.TextViewA1);
        TextViewB =   (TextView) findViewById(R.id.TextViewMes);
        Radio =   (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 =   (RadioButton) findViewById(R.id.radioA0);
        Radio2 =   (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 =  (CheckBox) findViewById(R.id.checkBox1);

        if (Ok12 == 1)
        {
            TextView1.setVisibility(View.VISIBLE);
            TextView2.setVisibility(View.VISIBLE);
            TextView3.setVisibility(View.VISIBLE);
            TextView4.setVisibility(View.VISIBLE);
            TextView5.setVisibility(View.VISIBLE);
            TextView6.setVisibility(View.VISIBLE);
            TextViewA.setVisibility(View.VISIBLE);
            TextViewB.setVisibility(View.VISIBLE);

            button2.setVisibility(View.VISIBLE);
            buttonA1.setVisibility(View.VISIBLE);
            buttonA2.setVisibility(View.VISIBLE);
            buttonA3.setVisibility(View.VISIBLE);
            buttonA4.setVisibility(View.VISIBLE);

            Edit1.setVisibility(View.VISIBLE);
            Edit2.setVisibility(View.VISIBLE);
            Edit3.setVisibility(View.VISIBLE);
            Edit4.setVisibility(View.VISIBLE);
            Edit5.setVisibility(View.VISIBLE);
            Edit6.setVisibility(View.VISIBLE);

            CheckBox1.setVisibility(View.VISIBLE);
            Radio.setVisibility(View.VISIBLE);

            // A logged-out user sees only nick and password. The other profile fields are reset so
            // that a new registration starts blank, with the placeholder date.
            if (GAMES.AcOpen == 1) {GAMES.AcUser.City = ""; GAMES.AcUser.Country2 = "1-000"; GAMES.AcUser.Country1 = ""; GAMES.AcUser.Sex = "M"; GAMES.AcUser.EMail = ""; GAMES.AcUser.DateR = "00.00.0000";  }
            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);

            if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);

            // The check box can be ticked only while logged in and when the game has a full,
            // freeware or online licence. This matches the onDraw step that turns AcOpen 2 into 3
            // for such licences.
            CheckBox1.setEnabled((GAMES.AcOpen >= 2) & ((GAMES.LicStat <=1) | (GAMES.LicOnLine)) );
            CheckBox1.setChecked(GAMES.AcOpen == 3);

            // A network call on the UI thread. When it fails, GAMES.WTGood is false and the count
            // shows as "?".
            String M = GAMES.UsersReadKolAc();
            if (!GAMES.WTGood) M="?";
            TextViewA.setText("Members: "+M);

            // Create works only while logged out, Save only while logged in with no stored copy,
            // and Delete only when a copy is stored. Example: logged in with nothing saved gives
            // Create off, Save on, Delete off.
            buttonA1.setEnabled(GAMES.AcOpen == 1);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen >= 2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            if (GAMES.AcOpen == 1) buttonA2.setText("Log In"); else buttonA2.setText("Log Out");

            // While logged in the profile cannot be edited: each field is disabled and loses its
            // key listener. OnMyButtonClickExit restores the listeners on logout.
            if (GAMES.AcOpen >= 2)
            {
                Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);
                Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);
                Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);
                Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);
                Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);
                Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null);
                Edit6.setFocusableInTouchMode(false);
                Radio1.setEnabled(false);Radio2.setEnabled(false);
            }
            // The registration date stays read-only whether or not a user is logged in.
            Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null); Edit6.setFocusableInTouchMode(false);
        }

        if (Ok12 == 2)
        {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(View.INVISIBLE);
            TextView2.setVisibility(View.INVISIBLE);
            TextView3.setVisibility(View.INVISIBLE);
            TextView4.setVisibility(View.INVISIBLE);
            TextView5.setVisibility(View.INVISIBLE);
            TextView6.setVisibility(View.INVISIBLE);
            TextViewA.setVisibility(View.INVISIBLE);
            TextViewB.setVisibility(View.INVISIBLE);

            button2.setVisibility(View.INVISIBLE);
            buttonA1.setVisibility(View.INVISIBLE);
            buttonA2.setVisibility(View.INVISIBLE);
            buttonA3.setVisibility(View.INVISIBLE);
            buttonA4.setVisibility(View.INVISIBLE);
            Edit1.setVisibility(View.INVISIBLE);
            Edit2.setVisibility(View.INVISIBLE);
            Edit3.setVisibility(View.INVISIBLE);
            Edit4.setVisibility(View.INVISIBLE);
            Edit5.setVisibility(View.INVISIBLE);
            Edit6.setVisibility(View.INVISIBLE);

            CheckBox1.setVisibility(View.INVISIBLE);
            Radio.setVisibility(View.INVISIBLE);
        };
        if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
        // Returning to the menu reuses myview, so onDraw resumes in Mode 1 with all its bitmaps
        // still in place.
        if (Ok12 == 1) {Mode = 1; setContentView(myview);} //Account
    }


    /**
     * All views are looked up before setContentView, because afterwards findViewById searches the
     * myview hierarchy instead of the account layout.
     */
    public void OnMyButtonClickA2(View v) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        // The keyboard is hidden through Edit1's window token while the account layout is still
        // the content view.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

        TextView1.setVisibility(View.INVISIBLE);
        TextView2.setVisibility(View.INVISIBLE);
        TextView3.setVisibility(View.INVISIBLE);
        TextView4.setVisibility(View.INVISIBLE);
        TextView5.setVisibility(View.INVISIBLE);
        TextView6.setVisibility(View.INVISIBLE);
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        buttonA1.setVisibility(View.INVISIBLE);
        buttonA2.setVisibility(View.INVISIBLE);
        buttonA3.setVisibility(View.INVISIBLE);
        buttonA4.setVisibility(View.INVISIBLE);
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);




        // Leaving Ok12 at 1 makes the next opening of any form start in its show branch. Setting
        // Mode and ModeAcc to 22 opens the account info page now, and again on the next star tap.
        Ok12 = 1;  //Вошли под именем
        Mode = 22; //AС возврат
        ModeAcc = 22;

        //Выводим графическое окно
        setContentView(myview);
    }

    /**
     * Registers a new account from the form. All five fields go through CheckSA: nick, password
     * and e-mail must score 3, while city and country need at least 2. On success the profile is
     * sent with GAMES.UsersCreateAc, and GAMES.ResultPOST decides the message and the login state.
     * On a validation failure only one message is shown, chosen by the priority at the end.
     */
    public void OnMyButtonClickCreate(View v) {

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);



        byte B1 = 0 ;
        byte B2 = 0;
        byte B3 = 0;
        byte B4 = 0;
        byte B5 = 0;

        String E1;
        E1 = Edit1.getText().toString();
        B1=CheckSA(E1,1);
        E1 = Edit4.getText().toString();
        B2=CheckSA(E1,2);
        E1 = Edit2.getText().toString();
        B3=CheckSA(E1,3);
        E1 = Edit3.getText().toString();
        B4=CheckSA(E1,4);
        E1 = Edit5.getText().toString();
        B5=CheckSA(E1,5);


        // The non-short-circuit & evaluates every comparison; B1 to B5 are all kept for choosing
        // the message afterwards.
        boolean Bo = B1==3 &B2>=2&B3==3&B4==3&B5>=2;


        TextViewB.setText("");
        if(Bo)
        {
        //Date...
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            // Two-digit day and month with a four-digit year, the same shape as the 00.00.0000
            // placeholder used while logged out.
            String Date1 = sdf.format(new Date());
            GAMES.AcUser.DateR=Date1;

            // Reserved fields are reset for a new account. R04 is the balance shown on the DiDs
            // page, so a new account starts at 0.
            GAMES.AcUser.R01="xxx";
            GAMES.AcUser.R02="xxx";
            GAMES.AcUser.R03="xxx";
            GAMES.AcUser.R04=0;
            GAMES.AcUser.R05=0;
            GAMES.AcUser.R06=0;

            GAMES.AcUser.Nick   =Edit1.getText().toString();
            GAMES.AcUser.Pw     =Edit2.getText().toString();
            GAMES.AcUser.EMail  =Edit3.getText().toString();
            GAMES.AcUser.City   =Edit4.getText().toString();
            GAMES.AcUser.Country1=Edit5.getText().toString();
            // Country2 is not typed by the user; GAMES.CountryToN derives it from the typed
            // country name.
            GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);

            GAMES.AcUser.Sex="M";
            // "M" when the first radio button is checked, otherwise "W" — the same pair
            // LoadChampions accepts for NewSex.
            if(Radio1.isChecked()) {GAMES.AcUser.Sex="M";}else{GAMES.AcUser.Sex="W";}

            // The outcome arrives in GAMES.ResultPOST rather than as a return value; every line
            // below reads it.
            GAMES.UsersCreateAc(GAMES.AcUser);

//            Возвращает 0 если нет проблем
//            Возвращает 1 если ник уже есть
//            Возвращает 2 если не создался

            if(GAMES.ResultPOST.equals("0")){TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L,  "string", getPackageName())));}
            if(GAMES.ResultPOST.equals("1")){TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L,  "string", getPackageName())));}
            if(GAMES.ResultPOST.equals("2")){TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L,  "string", getPackageName())));}

            // After a successful create the user is logged in, with rated play (AcOpen 3) if the
            // check box was ticked; results 1 and 2 leave them logged out. A result other than 0,
            // 1 or 2 changes neither AcOpen nor the message.
            if(GAMES.ResultPOST.equals("0") &CheckBox1.isChecked() ){GAMES.AcOpen=3;}
            if(GAMES.ResultPOST.equals("0") &!CheckBox1.isChecked() ){GAMES.AcOpen=2;}
            if(GAMES.ResultPOST.equals("1") |GAMES.ResultPOST.equals("2") ){GAMES.AcOpen=1;}

            if(GAMES.ResultPOST.equals("1") |GAMES.ResultPOST.equals("2") ){GAMES.AcUser.DateR="00.00.0000";};

            if(GAMES.ResultPOST.equals("0") ){buttonA2.setText("Log Out");}
            if(GAMES.ResultPOST.equals("0") )
            {
                Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
                Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
                Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
                Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
                Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
                Radio1.setEnabled(false);
                Radio2.setEnabled(false);

                // Once logged in, the check box is usable only outside demo mode.
                CheckBox1.setEnabled(!GAMES.Demo);

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            };

            if(GAMES.ResultPOST.equals("0") )
            {
                // Refreshes the member count, which now includes the new account.
                String M = GAMES.UsersReadKolAc();
                if(!GAMES.WTGood){M="?";};
                TextViewA.setText("Members: "+M);
            }


        };



        // Each failing field overwrites the message set before it, so the message left on screen
        // follows the priority nick, password, e-mail, city, country. Example: a bad nick together
        // with a bad city shows the nick message.
        if(!Bo)
        {if(B5==1){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+W_L,  "string", getPackageName())));} //Incorrect Country
            if(B2==1){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+W_L,  "string", getPackageName())));} //Incorrect City short
            if(B4<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+W_L,  "string", getPackageName())));} //Incorrect E-mail
            if(B3<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+W_L,  "string", getPackageName())));} //Incorrect Password
            if(B1<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L,  "string", getPackageName())));} //Incorrect Nick
        };

    }


    /**
     * The Log In / Log Out button; AcOpen decides which action runs. Both actions first require
     * nick and password to score 3 in CheckSA; otherwise only the L_AcWr6_ message is shown.
     * Logging in reads the account by nick and password. Logging out unlocks the form for
     * registration and ends any rated game.
     */
    public void OnMyButtonClickExit(View v) {

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);


        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);
        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        byte B2 = 0;
        byte B3 = 0;

        String E1;

        E1 = Edit1.getText().toString();
        B2=CheckSA(E1,1);
        E1 = Edit2.getText().toString();
        B3=CheckSA(E1,3);


        boolean Bo = B2==3&B3==3;

        TextViewB.setText("");

        if(Bo)
        {
            if(GAMES.AcOpen==1)
            {//1. вход под паролем
                // A full copy of the current profile, so that a failed login can put every field
                // back as it was.
                GAMES.TDiDUser AcUserTemp;
                AcUserTemp = new GAMES.TDiDUser();
                AcUserTemp.City=GAMES.AcUser.City;
                AcUserTemp.Country1=GAMES.AcUser.Country1;
                AcUserTemp.Country2=GAMES.AcUser.Country2;
                AcUserTemp.DateR=GAMES.AcUser.DateR;
                AcUserTemp.EMail=GAMES.AcUser.EMail;
                AcUserTemp.Nick=GAMES.AcUser.Nick;
                AcUserTemp.Pw=GAMES.AcUser.Pw;
                AcUserTemp.Sex=GAMES.AcUser.Sex;
                AcUserTemp.R01=GAMES.AcUser.R01;
                AcUserTemp.R02=GAMES.AcUser.R02;
                AcUserTemp.R03=GAMES.AcUser.R03;
                AcUserTemp.R04=GAMES.AcUser.R04;
                AcUserTemp.R05=GAMES.AcUser.R05;
                AcUserTemp.R06=GAMES.AcUser.R06;



                GAMES.AcUser.Nick=Edit1.getText().toString();
                GAMES.AcUser.Pw=Edit2.getText().toString();
                // On success this fills GAMES.AcUser from the server; the result code arrives in
                // GAMES.ResultPOST.
                GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);
//Возвращает 0 если нет проблем
//Возвращает 1 если нет такого ника или пароль не верный

                if(GAMES.ResultPOST.equals("0"))
                {GAMES.AcOpen=2;
                    //GAMES.AcUser прочитан
                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    if(GAMES.AcUser.Sex.equals("M")){Radio1.setChecked(true);}else{Radio2.setChecked(true);};

                    Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false); Radio2.setEnabled(false);

                    // Rechecks the online licence for this game number. Demo stays true only when
                    // there is no online licence and LicStat is 2 or more.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G,GAMES.N_G<=80);
                    GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);
                    CheckBox1.setEnabled(!GAMES.Demo);

                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);

                    buttonA2.setText("Log Out");

                }
                else{
                    // setText with an int shows the string resource with that ID, so the localized
                    // message is looked up by name at run time.
                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+W_L, "string", getPackageName())); //"Error Nik or Pasw"

                    GAMES.AcUser.City=AcUserTemp.City;
                    GAMES.AcUser.Country1=AcUserTemp.Country1;
                    GAMES.AcUser.Country2=AcUserTemp.Country2;
                    GAMES.AcUser.DateR=AcUserTemp.DateR;
                    GAMES.AcUser.EMail=AcUserTemp.EMail;
                    GAMES.AcUser.Nick=AcUserTemp.Nick;
                    GAMES.AcUser.Pw=AcUserTemp.Pw;
                    GAMES.AcUser.Sex=AcUserTemp.Sex;
                    GAMES.AcUser.R01=AcUserTemp.R01;
                    GAMES.AcUser.R02=AcUserTemp.R02;
                    GAMES.AcUser.R03=AcUserTemp.R03;
                    GAMES.AcUser.R04=AcUserTemp.R04;
                    GAMES.AcUser.R05=AcUserTemp.R05;
                    GAMES.AcUser.R06=AcUserTemp.R06;

                }



            }//OPEN=1
            else
            {//2. для регистрации
                // Logging out: AcOpen 1 makes the form show the Log In label and the enabled
                // Create button, as it does for any logged-out user.
                GAMES.AcOpen = 1;

                // Locking the fields removed their key listeners with setKeyListener(null). A
                // listener is taken from a fresh EditText to make each field editable again.
                Edit1.setEnabled(true);Edit1.setCursorVisible(true);Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);Edit2.setCursorVisible(true);Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);Edit3.setCursorVisible(true);Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);Edit4.setCursorVisible(true);Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);Edit5.setCursorVisible(true);Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true); Radio2.setEnabled(true);
                CheckBox1.setEnabled(false);CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log In");

                // The online licence belongs to the account, so it is dropped on logout and Demo
                // is recomputed from LicStat alone.
                GAMES.LicOnLine=false;
                GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);
                // The balance shown on the DiDs page is cleared along with the account.
                GAMES.AcUser.R04=0;
                // A rated game in progress cannot continue without the account. The flag is
                // cleared and the message tells the user.
                if(GAMES.AcGameOn){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
                GAMES.AcGameOn=false;}

            }
        }
        else {TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName())); };



    }




    /**
     * Stores nick and password through SaveAcc, then turns Save off and Delete on to match
     * GAMES.AcIsOnDisk.
     */
    public void OnMyButtonClickSave(View v) {

        //На диск

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);


        SaveAcc();
        GAMES.AcIsOnDisk=true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);





    }



    /**
     * Reverse of OnMyButtonClickSave: clears the stored login and turns Save back on and Delete
     * off.
     */
    public void OnMyButtonClickDelete(View v) {

        //Удаление с диска

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();
        GAMES.AcIsOnDisk=false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);

    }


    /**
     * Toggles rated play while logged in: ticking moves AcOpen from 2 to 3, unticking from 3 to 2,
     * and AcOpen 1 is never changed here. Unticking during a rated game ends that game with a
     * message. TextViewB is not looked up here, so it holds the view found by the last account
     * handler.
     */
    public void CheckBoxClick(View view) {

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean C1 = CheckBox1.isChecked();

        if(GAMES.AcOpen==2 & C1){GAMES.AcOpen=3;};
        if(!CheckBox1.isChecked() & GAMES.AcOpen==3){GAMES.AcOpen=2;};

        if(GAMES.AcGameOn & GAMES.AcOpen==2){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
            GAMES.AcGameOn=false;}


    }

    /**
     * Holds only bitmaps and drawing state; the content view switches to it when the account
     * screen is left.
     *
     * Reads W_L and Sounds from the enclosing activity, so a view can exist only together with a
     * MainActivity instance.
     *
     * View holding the board grid A and the marked block. Cell codes as the tests read them: 0 is
     * empty; 1, 3, 4 and 6 fill two cells side by side in one row; 5 fills two cells stacked in
     * one column; 2 fills a 2x2 square; 7 to 10 fill one cell. A block is addressed by its anchor,
     * the cell with the lowest row and column.
     */
    // созданные объекты отрисовки
    public class GraphicsView extends View {
        /**
         * Menu artwork. LoadMenu creates BMFirma and BMIcon and FreeMenu recycles them, so they
         * are usable only between those two calls.
         */
        Bitmap BMIcon;
        Bitmap BMHelp;
        Bitmap BMFirma;
        Bitmap BMLan;
        Bitmap BMClock;
        Bitmap BMKeyL;
        Bitmap BMWTEarth;

        /**
         * Off-screen bitmap the size of the view. Every screen is painted into it and then copied
         * to the onDraw canvas; LoadBitmaps creates it once.
         */
        Bitmap BMDraw;
        Bitmap BMCaption;
        Bitmap BMSvitok;
        Bitmap BMRosaL;
        Bitmap BMRosaR;

        /**
         * Built once in LoadBitmaps by tiling BMBGx over the whole view. Every page except the
         * game starts by drawing it.
         */
        Bitmap BMBG;    //Фон
        Bitmap BMBGGame; //Фон при игре
        /**
         * The raw background tile only. LoadBG decodes it and LoadBitmaps recycles it after
         * tiling, so it cannot be drawn later.
         */
        Bitmap BMBGx;     //Границы клетки хода при игре
        Bitmap BMSoundN; //Медиа нота
        Bitmap BMSoundY; //Медиа ноты не будет
        Bitmap BMStat;   //Статистика вызов
        Bitmap BMIndi;
        Bitmap BMRamka1;

        /**
         * Three-part button artwork — left cap, right cap and a stretched middle — in a red (R)
         * and an orange (O) set, chosen by DrawButton's Col.
         */
        Bitmap BMButtonRT; //Кнопка в клетке хода
        Bitmap BMButtonOT; // Кнопка без надписи
        Bitmap BMButtonRL; //Кнопка в клетке хода левая часть
        Bitmap BMButtonOL; //Кнопка без надписи левая часть
        Bitmap BMButtonRR; //Кнопка в клетке хода правая часть
        Bitmap BMButtonOR; // Кнопка без надписи правая часть

        /**
         * Highlighted block pictures, drawn for the marked block and for a block in flight.
         * LoadGame sizes them from the cell size w and FreeGame recycles them. BMM0 is the picture
         * for code 10.
         */
        Bitmap BMM0; //цифры малые
        Bitmap BMM1;
        Bitmap BMM2;
        Bitmap BMM3;
        Bitmap BMM4;
        Bitmap BMM5;
        Bitmap BMM6;
        Bitmap BMM7;
        Bitmap BMM8;
        Bitmap BMM9;

        /**
         * Normal block pictures, created once in LoadBitmaps. As with the BMM set, BMF0 is the
         * picture for code 10.
         */
        Bitmap BMF0;
        Bitmap BMF1;
        Bitmap BMF2;
        Bitmap BMF3;
        Bitmap BMF4;
        Bitmap BMF5;
        Bitmap BMF6;
        Bitmap BMF7;
        Bitmap BMF8;
        Bitmap BMF9;

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        /**
         * Copied to GAMES.N_G on the first start. It also picks which character of the online
         * licence string belongs to this game.
         */
        byte N_G=56; //ID aplikacii
        byte V_G=8;  //версия
        String Version_G = "V 1.7S";
        int L_G = 100;
        String VGT = "1.7S";
        String[] L_Me = {"P. Novak","П.П. Новак"};
        String[] L_Date = {"18 December, 2022", "18 Декабря, 2022"};
        /**
         * Passed to System.exit. Nothing in this class assigns it, so the exit status is 0.
         */
        int Res; //Размер экрана

        /**
         * Measured view size, set once in LoadBitmaps. Every full-screen bitmap and every centred
         * text uses it.
         */
        int Hi, Wi;   //высота ширина экрана

        /**
         * Pending move code from MakeMove: 0 for none, 1 to 4 for one cell, 11 to 14 for two
         * cells. In DrawPage, 1/11 move left, 2/12 up, 3/13 right and 4/14 down on screen.
         */
        byte Kuda; //Куда собрались ходить

        /**
         * Pixel position of the flying block. Each frame it advances by Step from the marked cell
         * towards xTo, yTo.
         */
        int xFly;
        int x_FlyFrom; //Координаты для полета и разные доп переменные
        int x_FlyTo;
        int yFly;
        int y_FlyFrom;
        int y_FlyTo;
        /**
         * Code of the block in flight. Its cells are zeroed in A when the move starts and
         * rewritten from SaveA when the flight ends.
         */
        byte SaveA;

        /**
         * Set by the Play tap; the next DrawPage(3) lays out a fresh board and clears the flag.
         */
        boolean Nachalo1;
        // IMetka, JMetka: Клеточка, из которой идет ход; IClick, JClick: Клеточка, в которую идет ход
        byte IClick, JClick; // координаты, куда надо шагать
        byte IMetka, JMetka; // где отмечена мигающая метка

        int x_FlyCard;   //Координаты для полета карты
        int y_FlyCard;
        /**
         * Set when the win test passes. It blocks further board taps and, outside demo mode, sends
         * the player to the name form when Menu is tapped.
         */
        boolean Gotovo;  //Анимация шага проделана
        // Action_Move
        boolean Move;    // false = не сдвинули (верну на начало), иначе сдвинули
        int xTo,yTo;
        /**
         * Score of the current game. It starts at 5000 and drops by 1 per completed move, never
         * below 1. Example: a win in 120 moves scores 4880.
         */
        int Geld;

        /**
         * Game title per language, indexed by W_L.
         */
        String[] L_Game = {"Mega-15","Мегапятнашки"};
        String L_Link11 = "http://www.author-home.example/progr/any.html";
        String L_Link12 = "www.author-home.example/progr/any.html";
        String L_Link21 = "http://www.studio-site.example/progr/any.php";
        String L_Link22 = "www.studio-site.example/progr/any.php";
        /**
         * Picks the link pair the About page shows and opens: 1 uses L_Link11 and L_Link12, 2 uses
         * L_Link21 and L_Link22. A new value is chosen at random on each About tap.
         */
        byte N_Link = 1;
        /**
         * Chosen on the Mode -1 screen before LoadBitmaps runs. When it is true the flower bitmaps
         * are never created, and LoadMenu, FreeMenu and DrawPage skip them.
         */
        boolean Slow = true;//вкл/выкл медленный режим
        /**
         * These keys are handed to GAMES during the Mode -1 frame; their meaning is up to GAMES.
         */
        String KeyNews = "NewsMega151.3";
        String LicKeyYYY = "LicMega151.7SYes";
        String LicKeyNNN = "LicMega151.7SDemo";
        String ShowAdvKeyL = "ShowAdvMega151.7S";
        /**
         * Opened in a browser by the help icon on the menu.
         */
        String LinkHelp = "http://www.studio-site.example/progr/any.php#Label_Mega15";
        String LinkYandex = GAMES.LinkYandex;

        /**
         * Every rectangle below is left (a), top (b), right (c), bottom (d) in the layout's
         * coordinates, so width is c - a and height is d - b.
         *
         * Each rectangle is a = left, b = top, c = right, d = bottom. Tests use strict
         * inequalities, so a tap exactly on an edge misses.
         */
        int aCaption = 10;
        int bCaption = 10;
        int cCaption = 470;
        int dCaption = 79;

        /**
         * Indicator panel on the menu; the best saved score is written inside it.
         */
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

        /**
         * Sound toggle icon; tapping it flips O_SoundW and saves the setting.
         */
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

        /**
         * Account star; ShowAcc draws the login lamp in its top-right quarter.
         */
        int aAcc = 210;
        int bAcc = 220;
        int cAcc = aAcc+60;
        int dAcc = bAcc+60;

        int aBtnPlay = 10;
        int bBtnPlay = 440;
        int cBtnPlay = 470;
        int dBtnPlay = 480;

        // Размещение кнопки Like
        int aBtnLike = 80;
        int bBtnLike = 660;
        int cBtnLike = 400;
        int dBtnLike = 700;

        int aBtnAbout = 10;
        int bBtnAbout = 505;
        int cBtnAbout = 470;
        int dBtnAbout = 545;

        // Размещение свитка
        int aSvitok = 40;
        int bSvitok = 160;
        int cSvitok = 440;
        int dSvitok = 715;

        // Размещение основной кнопки меню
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

        /**
         * Board frame. The border l = width/10 and the cell size w = (width - 2l)/4 are derived
         * from it. At design size, width 460 gives l 46 and w 92, and five rows fill 46 + 460 + 46
         * = 552, the frame's height.
         */
        int aRamka1 = 10;
        int bRamka1 = 10;
        int cRamka1 = 470;
        int dRamka1 = 562;

        /**
         * Moves counter panel during a game; Ramka3 holds the score panel.
         */
        int aRamka2 = 60;
        int bRamka2 = 565;
        int cRamka2 = 180;
        int dRamka2 = 661;

        int aRamka3 = 300;
        int bRamka3 = 565;
        int cRamka3 = 420;
        int dRamka3 = 661;

        /**
         * In-game Rules and Menu buttons, painted once into BMBGGame by LoadGame rather than on
         * every frame.
         */
        int aBtnRule2 = 10;
        int bBtnRule2 = 670;
        int cBtnRule2 = 470;
        int dBtnRule2 = 710;

        int aBtnMenu2 = 10;
        int bBtnMenu2 = 715;
        int cBtnMenu2 = 470;
        int dBtnMenu2 = 755;

        /**
         * Only a text baseline. RecountXY scales it vertically through KKTops with a height of
         * zero.
         */
        int bAbLink1 = 95;

        int aAbLink3 = 90;
        int bAbLink3 = 95;
        int cAbLink3 = 390;
        int dAbLink3 = 115;

        /**
         * About-page button that opens the view's LinkYandex address.
         */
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

        /**
         * Rules page frames: Rule1 shows the starting layout and Rule2 the goal. Both reuse
         * Ramka1's artwork, scaled down.
         */
        int aRule1 = 146;
        int bRule1 = 145;
        int cRule1 = 334;
        int dRule1 = 370;


        int aRule2 = 146;
        int bRule2 = 445;
        int cRule2 = 334;
        int dRule2 = 670;

        //Подсказка и звезда
        /**
         * With these initial zeros, the Ac, Ne and AcDiDs rectangles match no tap until they are
         * assigned real bounds.
         *
         * Each button is stored as left a, top b, right c, bottom d, matching the Rect built from
         * them.
         */
        int aBtnAc = 0;
        int bBtnAc = 0;
        int cBtnAc = 0;
        int dBtnAc = 0;

        /**
         * Previous-page arrow on the account pages; RecountXY places the Next arrow as its mirror
         * image.
         */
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
         * Position of the last ACTION_DOWN, in view pixels.
         */
        float touchX=0f;//координаты касания
        float touchY=0f;

        /**
         * True only for the very first onDraw, which shows the waiting screen and switches to Mode
         * -1.
         */
        boolean PleaseWait = true;//ожидание добавления экучи

        /**
         * KKG and KKV are the horizontal and vertical ratios of the view to 480 by 760. KK is the
         * smaller of the two and scales sizes, so shapes keep their proportions. Example: 720 by
         * 1520 gives KKG 1.5, KKV 2 and KK 1.5.
         */
        float KK = 1;//Масштабные коэффиденты
        float KKG = 1;
        float KKV = 1;
        int WCard=71,HCard=96;//ширина высота карточки
        /**
         * Top five table, rows 1 to 5 (row 0 unused). Column 1 holds the name and column 2 the
         * score as text; Scores holds the same scores as ints for comparison.
         */
        String[][] Cham = new String[6][3];
        int[] Scores = new int[6];
        String[][] Players = new String[4][4];
        int[] Sco = new int[4];//информация для рисования результата
        int[] Kon = new int[4];
        int NPlayer = 0;//Номер игрока которому принадлежит карточка

        /**
         * Error-page Ok button position; DrawError sets it and the Mode 0 tap tests it.
         */
        int xBtnEr = 0;//Координаты место нажатия с ошибкой
        int yBtnEr = 0;

        int NSvechi = 1;//Число свечей

        /**
         * True until the first frame after the version choice. It guards the one-time start-up in
         * the Mode -1 frame and the LoadBitmaps call.
         */
        boolean First = true;//признак первого пуска 
        boolean FirstInMenu = true;//признак первого меню
        boolean FlagBeginGame = false;//признак начала игры
        int NewMesto = 0;//новое место для результата

        int ModeMenu = 1;//стартовый режим 

        // Поле 6х5

        /**
         * A is indexed [row][column]. The reads reach rows up to 6 and columns up to 7 (for
         * example A[i+2] with anchor row 4), so the grid must be at least 7 by 8.
         *
         * A is indexed from 1, and the board code also reads column +1 and row +1. For a 4x5 board
         * it needs at least 6 by 7 entries.
         */
        byte[][] A = new byte[7][8];

        /**
         * Pixels the flying block advances per frame; the final step is clamped to the target.
         */
        int Step = 15;//Кол-во фишек Для выбора поля

        /**
         * Completed moves in the current game, shown in the Ramka2 panel.
         */
        int Moves = 0;

        boolean FirstLinks = false;

        //1 - первый при переходе
        //0 - по умолчанию после 1 нажатия при первом переходе
        boolean FlagAfterGame = false;//после игры (другие кнопки)

        //Цвета
        int ColorMain1 = Color.argb(255, 128,  64,  32);       //цвет главный1
        int ColorMain2 = Color.argb(255, 255,  128,  64);       //цвет главный2

        /**
         * Counts caption taps on the menu. The twentieth resets the licence; an unhandled menu tap
         * outside the caption restarts the count.
         */
        int DeleteKey = 0;//число удалений

        /**
         * Sound on or off. The sound icon toggles it and it is saved as "Sound" in the Champions
         * preferences.
         */
        boolean O_SoundW = true;
        /**
         * Whether the game has started on this device before, saved with the preferences. The
         * start statistic in the Mode -1 frame reads it.
         */
        boolean OWasRun = false;
        /**
         * Set after a successful Like on the statistics page. From then on the Like button is
         * drawn greyed and ignores taps.
         */
        boolean OWasLike = false;
        //Конструктор
        public GraphicsView(Context context) {
            // All loading waits for onDraw, because the measured size the bitmaps depend on is not
            // known yet.
            super(context);

        }


        //Звук !!!
        public void Zv_Sound(int SoundIn){

            // Plays once at full volume and normal rate. O_SoundW is read at play time, so
            // toggling sound takes effect immediately.
            if (O_SoundW) {
                Sounds.play(SoundIn, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }

        /**
         * Draws the account star in the Acc rectangle and, in its top-right quarter, the lampr,
         * lampy or lampg picture for AcOpen 1, 2 or 3. For any other value BM still holds the
         * star, which is drawn again in that quarter. Every call decodes the pictures afresh.
         */
        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
            Canvas canvasAcc = new Canvas(BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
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

            // The top-right quarter: its left edge is at the horizontal middle and its bottom at
            // the vertical middle. Example at design size: Acc 210..270 by 220..280 gives 240..270
            // by 220..250.
            canvasAcc.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc) / 2, bAcc, cAcc, bAcc + (dAcc - bAcc) / 2), paint);

            return (BMIn);
        }

        //Для загрузки заголовка
        public void LoadCaption() {

            // Builds the caption and language-flag bitmaps for the current W_L at their scaled
            // rectangle sizes. LoadBitmaps calls it, and it runs again after each language tap.
            Bitmap BM = null;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Sized from the caption rectangle, so RecountXY must already have run.
            BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
            if (W_L == 0)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            if (W_L == 1)
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);

            Canvas canvasCaption = new Canvas(BMCaption);
            canvasCaption.drawBitmap(BM, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);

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

            // Only decodes the tile; LoadBitmaps tiles it into BMBG and then recycles it.
            BMBGx = BitmapFactory.decodeResource(getResources(), R.drawable.bg);

        }

        //для загрузки меню
        public void LoadMenu() {

            // Creates the menu-only bitmaps: the flowers when not Slow, the scroll, and the firm
            // and icon pictures. It pairs with FreeMenu when a game starts and runs again when the
            // game is left.
            Bitmap BM = null;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            if (!(Slow)) {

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




        /**
         * Builds the game-only bitmaps when Play is tapped: the ten highlighted block pictures at
         * cell size w, and BMBGGame, the static game background with frame, counter panels and the
         * Rules and Menu buttons. It needs BMBG, BMRamka1 and BMIndi from LoadBitmaps; FreeGame
         * undoes it.
         */
        public void LoadGame() {

            Bitmap BM = null;

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //цифры
            int l = (cRamka1 - aRamka1) / 10;
            // l is the frame border and w the side of one cell, as in the Ramka1 example; the
            // board and the BMF pictures use the same values, so everything lines up.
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
            

            // A full-view game background, so DrawPage(3) draws one bitmap per animation frame
            // instead of the frame, panels and buttons.
            BMBGGame = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas canvasGame = new Canvas(BMBGGame);
            canvasGame.drawBitmap(BMBG, 0, 0, null);

            canvasGame.drawBitmap(BMRamka1, null, new Rect(aRamka1, bRamka1, cRamka1, dRamka1), paint);
            canvasGame.drawBitmap(BMIndi, null, new Rect(aRamka2, bRamka2, cRamka2, dRamka2), paint);
            canvasGame.drawBitmap(BMIndi, null, new Rect(aRamka3, bRamka3, cRamka3, dRamka3), paint);

            BMBGGame = DrawButton(BMBGGame, aBtnRule2, bBtnRule2, cBtnRule2, dBtnRule2, GetStr("L_Rule_", W_L), "", "", "red", 0, true);
            BMBGGame = DrawButton(BMBGGame, aBtnMenu2, bBtnMenu2, cBtnMenu2, dBtnMenu2, GetStr("L_Menu_", W_L), "", "", "red", 0, true);

        }

        //для очистки меню
        public void FreeMenu() {
            // Must mirror LoadMenu: the flowers are recycled only when not Slow, because only then
            // were they created. Pages 2 and 8 draw BMSvitok, so they can appear only after
            // LoadMenu has run again.
            if (!(Slow)) {
                BMRosaL.recycle();
                BMRosaR.recycle();
            }
            BMSvitok.recycle();
            BMFirma.recycle();
            BMIcon.recycle();
        }

        /**
         * Recycles what LoadGame created. The Menu tap in a game calls it before LoadMenu.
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

		/**
		 * One-time set-up, called from onDraw after the version choice, once the view has been
		 * measured. Order matters: the scale factors, then RecountXY to place every rectangle,
		 * then the bitmaps sized from those rectangles, and the background tile last because it is
		 * recycled at the end. A view smaller than 480 by 760 switches to the Mode 0 error page.
		 */
		public void LoadBitmaps ()
		{
			Wi = getMeasuredWidth();
			Hi = getMeasuredHeight();

			BMDraw = Bitmap.createBitmap(Wi, Hi, Config.ARGB_8888);

			// Example: 1080 by 2160 gives KKG 2.25 and KKV about 2.84, so KK is 2.25. Each
			// rectangle's centre follows the full ratios while its size uses KK.
			KKG = Wi/480F;
			KKV = Hi/760F;

			if (KKG>KKV) KK = KKV; else KK = KKG;
			RecountXY();

			LoadCaption();

			LoadBG();

			LoadMenu();

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			///////////////////////////Ramka1

			BMRamka1 = Bitmap.createBitmap(cRamka1-aRamka1, dRamka1-bRamka1, Config.ARGB_8888);
			Canvas CBMRamka = new Canvas(BMRamka1);
			Bitmap BMx = BitmapFactory.decodeResource(getResources(), R.drawable.ramka1);
			CBMRamka.drawBitmap(BMx,null,new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1),paint);




			///////////////////////////////////Figures
			int l = (cRamka1-aRamka1)/10;
			int w = (cRamka1-aRamka1-2*l)/4;

			// Shapes follow the block codes, with the first board index as x: w by 2w for codes 1,
			// 3, 4 and 6, 2w by 2w for 2, 2w by w for 5, and w by w for 7 to 10.
			BMF1 = Bitmap.createBitmap(w, 2*w, Config.ARGB_8888);
			Canvas CF1 = new Canvas(BMF1);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
			CF1.drawBitmap(BMx,null,new Rect(0,0,w,2*w),paint);

			BMF2 = Bitmap.createBitmap(2*w, 2*w, Config.ARGB_8888);
			Canvas CF2 = new Canvas(BMF2);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
			CF2.drawBitmap(BMx,null,new Rect(0,0,2*w,2*w),paint);

			BMF3 = Bitmap.createBitmap(w, 2*w, Config.ARGB_8888);
			Canvas CF3 = new Canvas(BMF3);
			BMx = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
			CF3.drawBitmap(BMx,null,new Rect(0,0,w,2*w),paint);

			BMF4 = Bitmap.createBitmap(w, 2*w, Config.ARGB_8888);
			Canvas CF4 = new Canvas(BMF4);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f4);
			CF4.drawBitmap(BMx,null,new Rect(0,0,w,2*w),paint);

			BMF5 = Bitmap.createBitmap(2*w, w, Config.ARGB_8888);
			Canvas CF5 = new Canvas(BMF5);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f5);
			CF5.drawBitmap(BMx,null,new Rect(0,0,2*w,w),paint);

			BMF6 = Bitmap.createBitmap(w, 2*w, Config.ARGB_8888);
			Canvas CF6 = new Canvas(BMF6);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f6);
			CF6.drawBitmap(BMx,null,new Rect(0,0,w,2*w),paint);

			BMF7 = Bitmap.createBitmap(w, w, Config.ARGB_8888);
			Canvas CF7 = new Canvas(BMF7);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f7);
			CF7.drawBitmap(BMx,null,new Rect(0,0,w,w),paint);

			BMF8 = Bitmap.createBitmap(w, w, Config.ARGB_8888);
			Canvas CF8 = new Canvas(BMF8);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f8);
			CF8.drawBitmap(BMx,null,new Rect(0,0,w,w),paint);

			BMF9 = Bitmap.createBitmap(w, w, Config.ARGB_8888);
			Canvas CF9 = new Canvas(BMF9);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f9);
			CF9.drawBitmap(BMx,null,new Rect(0,0,w,w),paint);

			BMF0 = Bitmap.createBitmap(w, w, Config.ARGB_8888);
			Canvas CF0 = new Canvas(BMF0);
			BMx= BitmapFactory.decodeResource(getResources(), R.drawable.f0);
			CF0.drawBitmap(BMx,null,new Rect(0,0,w,w),paint);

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
			// Tiles are placed every 306 pixels across and 176 down, with one extra column and row
			// so the edges are covered. Example: Wi 480 gives p 1 and 2, at x 0 and 306.
			for(int p=1; p<=Wi/306+1; p++)
			 for(int r=1; r<= Hi/176+1; r++)
				 CMenuBG2.drawBitmap(BMBGx, (p-1)*306, (r-1)*176, paint);

			// The tile is no longer needed; LoadBG would have to run again before BMBGx could be
			// drawn.
			BMBGx.recycle();

		}

		/**
		 * On the first start, restores saved settings and the top five from the "Champions"
		 * preferences. Missing values keep defaults: the name, country and city become NAME0,
		 * COUNTRY0 and CITY0, sex becomes "M", and empty top-five rows become "Unknown" with 0.
		 * Scores are parsed from stored text, which SaveChampions always writes as whole numbers.
		 */
		void LoadChampions()
		{

			sPref = getSharedPreferences("Champions", MODE_PRIVATE);

			String Opti = sPref.getString("Sound","");
			if (Opti.equals("1")) O_SoundW = true;
			if (Opti.equals("0")) O_SoundW = false;

			Opti = sPref.getString("Lang","");
			// SaveChampions stores Lang as the number W_L, so it parses straight back into a byte.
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

			// A non-empty saved PHPPath replaces the one in GAMES.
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

			// The licence key typed in the key form; the Mode -1 frame checks it against the
			// device code.
			GAMES.DiDKey = sPref.getString("DiDKey","");


			NewName=sPref.getString("WTName","");
			NewCountry=sPref.getString("WTCountry","");
			NewCity=sPref.getString("WTCity","");
			NewSex = sPref.getString("WTSex","");

			if (NewName.equals("")) NewName = NAME0;
			if (NewCountry.equals("")) NewCountry = COUNTRY0;
			if (NewCity.equals("")) NewCity = CITY0;
			if (NewSex.equals("")) NewSex = "M";

			// Any stored value other than "M" or "W" falls back to "M".
			if (!(NewSex.equals("M"))&!(NewSex.equals("W"))) NewSex = "M";

			if (Cham[1][1].equals("")) {Cham[1][1] = "Unknown" ; Cham[1][2] = "0";}
			if (Cham[2][1].equals("")) {Cham[2][1] = "Unknown" ; Cham[2][2] = "0";}
			if (Cham[3][1].equals("")) {Cham[3][1] = "Unknown" ; Cham[3][2] = "0";}
			if (Cham[4][1].equals("")) {Cham[4][1] = "Unknown" ; Cham[4][2] = "0";}
			if (Cham[5][1].equals("")) {Cham[5][1] = "Unknown" ; Cham[5][2] = "0";}

			Scores[1] = Integer.parseInt(Cham[1][2]);
			Scores[2] = Integer.parseInt( Cham[2][2]);
			Scores[3] = Integer.parseInt( Cham[3][2]);
			Scores[4] = Integer.parseInt( Cham[4][2]);
			Scores[5] = Integer.parseInt( Cham[5][2]);



		}

		/**
		 * Writes the top five, the sound and language switches, the player profile, PHPPath, the
		 * run and like flags and the licence key to "Champions" in one commit. It is called after
		 * each change to any of these, so LoadChampions always sees the latest values.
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

			editor.commit();
		}

		/**
		 * Reads the saved login from "Account". Only when a nick is stored does it copy nick and
		 * password into GAMES.AcUser and return true; the password may be empty.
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
		 * Horizontal part of the mapping. LLeft*KKG moves the edge with the full width ratio, and
		 * LWidth*(KKG-KK)/2 adds half the width the rectangle does not gain, because its width
		 * scales with the smaller KK. The rectangle's centre therefore lands where the full ratio
		 * puts it.
		 */
		public int KKLeft(int LLeft, int LWidth)
		{
			return (int)(LLeft*KKG+LWidth*(KKG-KK)/2);}

		/**
		 * Vertical counterpart of KKLeft, using KKV.
		 */
		public int KKTops(int LTop, int LHeight)
		{
			return (int)(LTop*KKV+LHeight*(KKV-KK)/2);
		}

		/**
		 * Scales a design length by KK, rounded to the nearest pixel. Example: KK 1.5 turns 25
		 * into 38, since 37.5 rounds up.
		 */
		public int P(int x)
		{
			return Math.round(x*KK);
		}

		/**
		 * Localized string lookup by name: SRes followed by the language digit, so "L_Menu_" with
		 * W_L 1 looks up L_Menu_1. A missing name gives identifier 0, and getString then throws
		 * Resources.NotFoundException.
		 */
		public String GetStr(String SRes, byte WL)
		{
			return getString(getResources().getIdentifier(SRes+ WL, "string", getPackageName()));
		}
		/**
		 * Fits the rectangles, laid out for 480 x 760, to the measured view: KKLeft and KKTops
		 * move each left and top edge, P scales each width and height. The account pages' Ok, Next
		 * and DiDs buttons start at zero, so they get their 480 x 760 places here first.
		 */
		public void RecountXY()
		{
			// The Ok button copies the menu-down rectangle before either is scaled, so both end up
			// fitted the same way.
			aBtnAc = aMenuDown; bBtnAc = bMenuDown; cBtnAc = cMenuDown; dBtnAc = dMenuDown; //Ok
			// Example at design size: Prev spans 20..85 across, so Next spans 395..460 with the
			// same top and bottom.
			aBtnNe = 480 - cBtnPr; bBtnNe = bBtnPr; cBtnNe = 480 - aBtnPr; dBtnNe = dBtnPr; //Next, mirrors Prev
			aAcDiDs1 = 80; bAcDiDs1 = 380; cAcDiDs1 = 400; dAcDiDs1 = 420; //Top up
			aAcDiDs2 = 80; bAcDiDs2 = 460; cAcDiDs2 = 400; dAcDiDs2 = 500; //Buy licence
			bAbLink1 = KKTops(bAbLink1, 0);
			int[] R;
			// Each rectangle goes through Fit exactly once; calling RecountXY a second time would
			// scale already scaled values.
			R = Fit(aCaption, bCaption, cCaption, dCaption); aCaption = R[0]; bCaption = R[1]; cCaption = R[2]; dCaption = R[3];
			R = Fit(aIndi, bIndi, cIndi, dIndi); aIndi = R[0]; bIndi = R[1]; cIndi = R[2]; dIndi = R[3];
			R = Fit(aRoses1, bRoses1, cRoses1, dRoses1); aRoses1 = R[0]; bRoses1 = R[1]; cRoses1 = R[2]; dRoses1 = R[3];
			R = Fit(aRoses2, bRoses2, cRoses2, dRoses2); aRoses2 = R[0]; bRoses2 = R[1]; cRoses2 = R[2]; dRoses2 = R[3];
			R = Fit(aSound, bSound, cSound, dSound); aSound = R[0]; bSound = R[1]; cSound = R[2]; dSound = R[3];
			R = Fit(aLan, bLan, cLan, dLan); aLan = R[0]; bLan = R[1]; cLan = R[2]; dLan = R[3];
			R = Fit(aEarth, bEarth, cEarth, dEarth); aEarth = R[0]; bEarth = R[1]; cEarth = R[2]; dEarth = R[3];
			R = Fit(aHelp, bHelp, cHelp, dHelp); aHelp = R[0]; bHelp = R[1]; cHelp = R[2]; dHelp = R[3];
			R = Fit(aStat, bStat, cStat, dStat); aStat = R[0]; bStat = R[1]; cStat = R[2]; dStat = R[3];
			R = Fit(aKeyL, bKeyL, cKeyL, dKeyL); aKeyL = R[0]; bKeyL = R[1]; cKeyL = R[2]; dKeyL = R[3];
			R = Fit(aAcc, bAcc, cAcc, dAcc); aAcc = R[0]; bAcc = R[1]; cAcc = R[2]; dAcc = R[3];
			R = Fit(aBtnPlay, bBtnPlay, cBtnPlay, dBtnPlay); aBtnPlay = R[0]; bBtnPlay = R[1]; cBtnPlay = R[2]; dBtnPlay = R[3];
			R = Fit(aBtnLike, bBtnLike, cBtnLike, dBtnLike); aBtnLike = R[0]; bBtnLike = R[1]; cBtnLike = R[2]; dBtnLike = R[3];
			R = Fit(aBtnAbout, bBtnAbout, cBtnAbout, dBtnAbout); aBtnAbout = R[0]; bBtnAbout = R[1]; cBtnAbout = R[2]; dBtnAbout = R[3];
			R = Fit(aSvitok, bSvitok, cSvitok, dSvitok); aSvitok = R[0]; bSvitok = R[1]; cSvitok = R[2]; dSvitok = R[3];
			R = Fit(aMenuDown, bMenuDown, cMenuDown, dMenuDown); aMenuDown = R[0]; bMenuDown = R[1]; cMenuDown = R[2]; dMenuDown = R[3];
			R = Fit(aBtnTop, bBtnTop, cBtnTop, dBtnTop); aBtnTop = R[0]; bBtnTop = R[1]; cBtnTop = R[2]; dBtnTop = R[3];
			R = Fit(aBtnRule, bBtnRule, cBtnRule, dBtnRule); aBtnRule = R[0]; bBtnRule = R[1]; cBtnRule = R[2]; dBtnRule = R[3];
			R = Fit(aBtnExit, bBtnExit, cBtnExit, dBtnExit); aBtnExit = R[0]; bBtnExit = R[1]; cBtnExit = R[2]; dBtnExit = R[3];
			R = Fit(aRamka1, bRamka1, cRamka1, dRamka1); aRamka1 = R[0]; bRamka1 = R[1]; cRamka1 = R[2]; dRamka1 = R[3];
			R = Fit(aRamka2, bRamka2, cRamka2, dRamka2); aRamka2 = R[0]; bRamka2 = R[1]; cRamka2 = R[2]; dRamka2 = R[3];
			R = Fit(aRamka3, bRamka3, cRamka3, dRamka3); aRamka3 = R[0]; bRamka3 = R[1]; cRamka3 = R[2]; dRamka3 = R[3];
			R = Fit(aBtnRule2, bBtnRule2, cBtnRule2, dBtnRule2); aBtnRule2 = R[0]; bBtnRule2 = R[1]; cBtnRule2 = R[2]; dBtnRule2 = R[3];
			R = Fit(aBtnMenu2, bBtnMenu2, cBtnMenu2, dBtnMenu2); aBtnMenu2 = R[0]; bBtnMenu2 = R[1]; cBtnMenu2 = R[2]; dBtnMenu2 = R[3];
			R = Fit(aAbLink3, bAbLink3, cAbLink3, dAbLink3); aAbLink3 = R[0]; bAbLink3 = R[1]; cAbLink3 = R[2]; dAbLink3 = R[3];
			R = Fit(aBtnTh, bBtnTh, cBtnTh, dBtnTh); aBtnTh = R[0]; bBtnTh = R[1]; cBtnTh = R[2]; dBtnTh = R[3];
			R = Fit(aAbFirma, bAbFirma, cAbFirma, dAbFirma); aAbFirma = R[0]; bAbFirma = R[1]; cAbFirma = R[2]; dAbFirma = R[3];
			R = Fit(aAbIcon, bAbIcon, cAbIcon, dAbIcon); aAbIcon = R[0]; bAbIcon = R[1]; cAbIcon = R[2]; dAbIcon = R[3];
			R = Fit(aRule1, bRule1, cRule1, dRule1); aRule1 = R[0]; bRule1 = R[1]; cRule1 = R[2]; dRule1 = R[3];
			R = Fit(aRule2, bRule2, cRule2, dRule2); aRule2 = R[0]; bRule2 = R[1]; cRule2 = R[2]; dRule2 = R[3];
			R = Fit(aBtnAc, bBtnAc, cBtnAc, dBtnAc); aBtnAc = R[0]; bBtnAc = R[1]; cBtnAc = R[2]; dBtnAc = R[3];
			R = Fit(aBtnPr, bBtnPr, cBtnPr, dBtnPr); aBtnPr = R[0]; bBtnPr = R[1]; cBtnPr = R[2]; dBtnPr = R[3];
			R = Fit(aBtnNe, bBtnNe, cBtnNe, dBtnNe); aBtnNe = R[0]; bBtnNe = R[1]; cBtnNe = R[2]; dBtnNe = R[3];
			R = Fit(aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1); aAcDiDs1 = R[0]; bAcDiDs1 = R[1]; cAcDiDs1 = R[2]; dAcDiDs1 = R[3];
			R = Fit(aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2); aAcDiDs2 = R[0]; bAcDiDs2 = R[1]; cAcDiDs2 = R[2]; dAcDiDs2 = R[3];
		}

		// One rectangle of RecountXY: the new left, top, right and bottom.
		int[] Fit(int a, int b, int c, int d)
		{
			// Example with a 960 by 760 view (KKG 2, KKV 1, KK 1): Play 10,440,470,480 gets left
			// 10*2 + 460*(2-1)/2 = 250 and top 440, giving 250,440,710,480 — the same size,
			// centred in the wider view.
			int Left = KKLeft(a, c - a), Top = KKTops(b, d - b);
			return new int[] {Left, Top, Left + P(c - a), Top + P(d - b)};
		}

		/**
		 * World top ten page (Mode 6), drawn over two frames. With State 1 it shows a clock, and
		 * onDraw then moves WTState to 2 and requests another frame. With State 2 it reads the
		 * entry count and the top ten from the server on this thread and draws them, or NOCONNECT0
		 * when GAMES.WTGood is false. Any other State draws only the title and the globe.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn,byte State)
		{
			Rect r;
			Canvas c = new Canvas(BMIn);		
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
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
					// Rows run from design y 282 for place 1 to 570 for place 10, 32 apart.
					// Entries whose nick is "#" are skipped, leaving their row empty.
					for(int i=1;i<=10;i++)
					{
						if (!GAMES.WTNick[i].equals("#"))
						{
							S = ""+GAMES.WTPlace[i]+".";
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


		/**
		 * Statistics page (Mode 11), using the same two-frame WTState pattern as DrawReadWT: first
		 * a clock, then GAMES.ServerReadStat and five rows. Labels are left-aligned at P(10) and
		 * values right-aligned to Wi - P(10). Once OWasLike is set, the Like button is drawn
		 * disabled.
		 */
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


		/**
		 * Posts the finished game's result (Mode 7). WTState goes from 1 to 2 to 0. The frame with
		 * 1 draws the clock, sets 2 and requests another frame; the frame with 2 calls
		 * ServerWriteRes with the player data and Geld, stores the returned place or NOCONNECT0,
		 * and sets 0. The place and the Menu button appear once WTState is no longer 2 and the
		 * place is not "-1".
		 */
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

			
			// This test comes before the State 1 block, so a frame that starts with 1 only shows
			// the clock, and the send happens on the following frame.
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
			if ((GAMES.WTState!=2)&(!Err))
			{
				S=GetStr("L_Place_",W_L);
				BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain1,0,Wi,P(290)+bSvitok,(byte)4);	
				S=GAMES.WTPlaceX;
				BMIn = GAMES.MyWrite3D(BMIn,S,P(30),ColorMain2,0,Wi,P(320)+bSvitok,(byte)4);		
				
				BMIn = DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true);
			}
			if (GAMES.WTState==2) invalidate();

				return BMIn;
		}
		
		/**
		 * Draws a three-part button into BMIn, bounded by left x, top y, right W1 and bottom H1.
		 * Text is centred (Flag 0), placed left and right (Flag 1) or in three places (Flag 2).
		 * Col "orang" picks the orange art with white text; any other value keeps the red art,
		 * with yellow text for "red". A disabled button gets light grey text.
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
			
			
			// The cap width is two thirds of the height, rounded up to an even number. Example: H
			// 40 gives 26, H 30 gives exactly 20, and H 32 gives 21, raised to 22.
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
		    // F, 0.6 of the text size, stands in for the glyph height, and the baseline y + (H -
		    // F)/2 + F centres the text. Example: KK 1 and H 40 give F 12 and a baseline at y +
		    // 26.
		    F=6f*F/10f;
		    
		
			
		    if (Col.equals("red")&Enabled) 
		    {
		    	paint.setColor(Color.YELLOW);
		    }
		    if (Col.equals("orang")&Enabled) 
		    {
		    	paint.setColor(Color.WHITE);
		        
		    }
		    
		    if (!Enabled)
		    {
		    	paint.setColor(Color.LTGRAY);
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
		        // Flag 1 always uses white text, even for a disabled button.
		        paint.setColor(Color.WHITE); 
		    	paint.getTextBounds(S2, 0, S2.length(), bounds); //центровка на х

		    	c.drawText(S1, x+40f*KK, y+(H-F)/2f+F, paint); 
		    	
		    	c.drawText(S2, x+W-40f*KK-bounds.width(), y+ (H-F)/2f+F, paint); 
		    }
		    //-----------------------------------
		    // Флаг = 2 - три строки
		    //-----------------------------------
		    
		    if (Flag==2)
		    {
		    	// Only "aqua" and "navy" change the colour here; any other Col keeps the colour
		    	// chosen above.
		    	if (Col.equals("aqua")) paint.setColor(Color.WHITE); 
		    	if (Col.equals("navy")) paint.setColor(Color.CYAN);
		    	
		    	paint.getTextBounds(S2, 0, S2.length(), bounds); //центровка на х
		    	c.drawText(S1, x+30f*KK, y+(H-F)/2f+F, paint);  // левый
		    	c.drawText(S2, x+W-90f*KK-bounds.width(), y+(H-F)/2f+F, paint); 
		    	paint.getTextBounds(S3, 0, S3.length(), bounds); //центровка на х
		    	c.drawText(S3, x+W-30f*KK-bounds.width(), y+(H-F)/2f+F, paint); //текст с цифрами справа
		    }
		return BMIn;
		}

		
		
		/**
		 * Mode 0 page for a view smaller than 480 by 760. It uses fixed, unscaled sizes: 14 px
		 * text and a 190 by 29 button at y 120. The Mode 0 tap on that button exits the app.
		 */
		public Bitmap DrawError(Bitmap BMIn)
		{
			Rect r;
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

        // Marks the block under the given cell, or unmarks it when it is already marked;
        // returns false when the mark did not change.
        public boolean MakeMetka(int I, int J){
            boolean Run = true;
            int i = 0;
            int j = 0;
            boolean Can;
            boolean Ok;
            if (((J<=5)&(I>=1)&(I<=4)&(J>=1))==true) {
                //1 Block check
                if(((A[I][J] == 1) &(A[I+0][J-1] == 1))==true) {i= I+0; j=J-1;}
                if(((A[I][J] == 1) &(A[I+0][J+1] == 1))==true) {i= I+0; j=J+0;}
                //2 Block check
                if(((A[I][J] == 3) &(A[I+0][J-1] == 3))==true) {i= I+0; j=J-1;}
                if(((A[I][J] == 3) &(A[I+0][J+1] == 3))==true) {i= I+0; j=J+0;}
                //3 Block check
                if(((A[I][J] == 4) &(A[I+0][J-1] == 4))==true) {i= I+0; j=J-1;}
                if(((A[I][J] == 4) &(A[I+0][J+1] == 4))==true) {i= I+0; j=J+0;}
                //4 Block check
                if(((A[I][J] == 6) &(A[I+0][J-1] == 6))==true) {i= I+0; j=J-1;}
                if(((A[I][J] == 6) &(A[I+0][J+1] == 6))==true) {i= I+0; j=J+0;}

                //5 Block Check
                if(((A[I][J] == 5) &(A[I+1][J+0] == 5))==true) {i= I+0; j=J+0;}
                if(((A[I][J] == 5) &(A[I-1][J+0] == 5))==true) {i= I-1; j=J+0;}

                //6 Block Check
                Can = (A[I][J] == 2);Can &= (A[I-1][J+0] == 2);      Can &= (A[I-1][J-1] == 2); Can &= (A[I+0][J-1] == 2);if(Can==true) {i= I-1; j=J-1;}
                // Together with the line above, these four tests try the tapped cell as each
                // corner of the square, and the matching test sets the anchor to its top-left
                // corner. Example: square on (2,1)-(3,2), tap at (3,2): the first test finds
                // (2,2), (2,1) and (3,1) all set to 2 and gives anchor (2,1).
                Can = (A[I][J] == 2);Can &= (A[I+0][J-1] == 2);      Can &= (A[I+1][J-1] == 2); Can &= (A[I+1][J+0] == 2);if(Can==true) {i= I+0; j=J-1;}
                Can = (A[I][J] == 2);Can &= (A[I+1][J+0] == 2);      Can &= (A[I+1][J+1] == 2); Can &= (A[I+0][J+1] == 2);if(Can==true) {i= I+0; j=J+0;}
                Can = (A[I][J] == 2);Can &= (A[I+0][J+1] == 2);      Can &= (A[I-1][J+1] == 2); Can &= (A[I-1][J+0] == 2);if(Can==true) {i= I-1; j=J+0;}


                //7 Block Check
                if(A[I][J] == 7) {i = I; j= J;}
                if(A[I][J] == 8) {i = I; j= J;}
                if(A[I][J] == 9) {i = I; j= J;}
                if(A[I][J] == 10) {i = I; j= J;}

            }
            // The block can be marked only if it has room to move somewhere
            Can = false;
            // Can becomes true when the block has at least one free direction. It uses the same
            // neighbour cells MakeMove tests, but ignores where the next tap will be. Border cells
            // hold 11, so an edge never counts as free.
            if (((j!=0)&(i!=0))==true) {
                Ok = (A[i][j] == 1);
                Ok = Ok | (A[i][j] == 3);
                Ok = Ok | (A[i][j] == 4);
                Ok = Ok | (A[i][j] == 6);
                Ok = Ok & (A[i - 1][j+0] == 0);
                Ok = Ok & (A[i - 1][j+1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 1);
                Ok = Ok | (A[i][j] == 3);
                Ok = Ok | (A[i][j] == 4);
                Ok = Ok | (A[i][j] == 6);
                Ok = Ok & (A[i + 1][j+0] == 0);
                Ok = Ok & (A[i + 1][j+1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 1);
                Ok = Ok | (A[i][j] == 3);
                Ok = Ok | (A[i][j] == 4);
                Ok = Ok | (A[i][j] == 6);
                Ok = Ok & (A[i + 0][j - 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 1);
                Ok = Ok | (A[i][j] == 3);
                Ok = Ok | (A[i][j] == 4);
                Ok = Ok | (A[i][j] == 6);
                Ok = Ok & (A[i + 0][j + 2] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 5);
                Ok = Ok & (A[i - 1][j+0] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 5);
                Ok = Ok & (A[i + 2][j+0] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 5);
                Ok = Ok & (A[i + 0][j - 1] == 0);
                Ok = Ok & (A[i + 1][j - 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 5);
                Ok = Ok & (A[i + 0][j + 1] == 0);
                Ok = Ok & (A[i + 1][j + 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 7);
                Ok = Ok | (A[i][j] == 8);
                Ok = Ok | (A[i][j] == 9);
                Ok = Ok | (A[i][j] == 10);
                Ok = Ok & (A[i - 1][j+0] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 7);
                Ok = Ok | (A[i][j] == 8);
                Ok = Ok | (A[i][j] == 9);
                Ok = Ok | (A[i][j] == 10);
                Ok = Ok & (A[i + 0][j - 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 7);
                Ok = Ok | (A[i][j] == 8);
                Ok = Ok | (A[i][j] == 9);
                Ok = Ok | (A[i][j] == 10);
                Ok = Ok & (A[i + 1][j+0] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 7);
                Ok = Ok | (A[i][j] == 8);
                Ok = Ok | (A[i][j] == 9);
                Ok = Ok | (A[i][j] == 10);
                Ok = Ok & (A[i + 0][j + 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 2);
                Ok = Ok & (A[i - 1][j+0] == 0);
                Ok = Ok & (A[i - 1][j+1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 2);
                Ok = Ok & (A[i + 0][j - 1] == 0);
                Ok = Ok & (A[i + 1][j - 1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 2);
                Ok = Ok & (A[i + 2][j+0] == 0);
                Ok = Ok & (A[i + 2][j+1] == 0);
                if (Ok == true) {
                    Can = true;
                }
                Ok = (A[i][j] == 2);
                Ok = Ok & (A[i + 0][j + 2] == 0);
                Ok = Ok & (A[i + 1][j + 2] == 0);
                if (Ok == true) {
                    Can = true;
                }
            }

            // A new mark is taken when the anchor row or column differs from the current mark.
            // The mark is cleared only when both match. Either way the block must be able to
            // move, otherwise Run becomes false.
            Ok = (j!=0)&(i!=0)&((IMetka!=i)|(JMetka!=j));
            if((Ok==true)&(Can==true)){
                IMetka = (byte)i;
                JMetka = (byte)j;
            }else{
                Ok=(j!=0)&(i!=0)&(IMetka==i);
                if((JMetka==j)&(Ok==true)&(Can==true)){
                    IMetka = 0;
                    JMetka = 0;
                }else{
                    Run = false;
                }
            }

            // onTouchEvent plays the good sound and redraws when Run is true, and plays the bad
            // sound otherwise.
            return Run;
        }

        // Returns the move code for the marked block: 1-4 one cell towards lower row, lower column,
        // higher row, higher column; 11-14 the same directions two cells; 0 when no move applies.
        public byte MakeMove(byte i, byte j){
            //Direct Moving
            int ii = IMetka;
            // ii, jj is the marked anchor and i, j the tapped empty cell. i1 and j1 lie two cells
            // before the anchor, and i2 and j2 three after it. Tests run in a fixed order and each
            // match overwrites Can, so the last matching test decides. Lines marked M require the
            // tap to be on the target cell; tests without such a line accept a tap on any empty
            // cell.
            int jj = JMetka;
            int i1 = ii-2;
            int j1 = jj-2;
            int i2 = ii+3;
            int j2 = jj+3;
            byte Can=0;
            boolean Ok;
            // Clamping matters only at the edges. Example: anchor column 1 gives i1 = -1, which
            // becomes 0, a border cell holding 11, so a two-cell move that way fails.
            if(i1==-1){i1=0;}
            if(j1==-1){j1=0;}
            if(i2==7){i2=6;}
            if(j2==8){j2=7;}

            //1 Block Moves
            Ok = (A[ii][jj] == 1);
            // Codes 1, 3, 4 and 6 moving along the first index need both cells of the neighbouring
            // column free; these two tests have no tap condition.
            Ok = Ok | (A[ii][jj] == 3);
            Ok = Ok | (A[ii][jj] == 4);
            Ok = Ok | (A[ii][jj] == 6);
            Ok = Ok & (A[ii - 1][jj+0] == 0);
            Ok = Ok & (A[ii - 1][jj+1] == 0);
            if (Ok == true) {
                Can = 1;
            }
            Ok = (A[ii][jj] == 1);
            Ok = Ok | (A[ii][jj] == 3);
            Ok = Ok | (A[ii][jj] == 4);
            Ok = Ok | (A[ii][jj] == 6);
            Ok = Ok & (A[ii + 1][jj+0] == 0);
            Ok = Ok & (A[ii + 1][jj+1] == 0);
            if (Ok == true) {
                Can = 3;
            }
            Ok = (A[ii][jj] == 1);//N
            Ok = Ok | (A[ii][jj] == 3);//N
            Ok = Ok | (A[ii][jj] == 4);//N
            Ok = Ok | (A[ii][jj] == 6);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
            Ok = Ok & (j==jj-1)&(i==ii+0); //M
            if (Ok == true) {
                Can = 2;
            }
            Ok = (A[ii][jj] == 1);//N
            Ok = Ok | (A[ii][jj] == 3);//N
            Ok = Ok | (A[ii][jj] == 4);//N
            Ok = Ok | (A[ii][jj] == 6);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
            // Two cells towards a lower second index: the next cell and the one after it must both
            // be empty, and the tap must be on the farther one.
            Ok = Ok & (A[ii + 0][j1] == 0);
            Ok = Ok & (j==jj-2)&(i==ii+0);//M
            if (Ok == true) {
                Can = 12;
            }
            Ok = (A[ii][jj] == 1);//N
            Ok = Ok | (A[ii][jj] == 3);//N
            Ok = Ok | (A[ii][jj] == 4);//N
            Ok = Ok | (A[ii][jj] == 6);//N
            Ok = Ok & (A[ii + 0][jj + 2] == 0);//N
            Ok = Ok & (j==jj+2)&(i==ii+0); //M
            if (Ok == true) {
                Can = 4;
            }
            Ok = (A[ii][jj] == 1);//N
            Ok = Ok | (A[ii][jj] == 3);//N
            Ok = Ok | (A[ii][jj] == 4);//N
            Ok = Ok | (A[ii][jj] == 6);//N
            Ok = Ok & (A[ii + 0][jj + 2] == 0);//N
            // Two cells the other way: the block spans jj and jj+1, so cells jj+2 and jj+3 must be
            // free and the tap must be on jj+3.
            Ok = Ok & (A[ii + 0][j2] == 0);
            Ok = Ok & (j==jj+3)&(i==ii+0);//M
            if (Ok == true) {
                Can = 14;
            }
            //2 Block Moves
            Ok = (A[ii][jj] == 5);//N
            // Code 5 spans ii and ii+1 in column jj. Its moves along the first index need the tap
            // on the target cell; its moves along the second need both side cells free and accept
            // any tap.
            Ok = Ok & (A[ii - 1][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii-1);//M
            if (Ok == true) {
                Can = 1;
            }
            Ok = (A[ii][jj] == 5);//N
            Ok = Ok & (A[ii - 1][jj+0] == 0);//N
            Ok = Ok & (A[i1][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii-2);//M
            if (Ok == true) {
                Can = 11;
            }
            Ok = (A[ii][jj] == 5);//N
            Ok = Ok & (A[ii + 2][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii+2);//M
            if (Ok == true) {
                Can = 3;
            }
            Ok = (A[ii][jj] == 5);//N
            Ok = Ok & (A[ii + 2][jj+0] == 0);//N
            Ok = Ok & (A[i2][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii+3);//M
            if (Ok == true) {
                Can = 13;
            }
            Ok = (A[ii][jj] == 5);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
            Ok = Ok & (A[ii + 1][jj - 1] == 0);//N
            if (Ok == true) {
                Can = 2;
            }
            Ok = (A[ii][jj] == 5);//N
            Ok = Ok & (A[ii + 0][jj + 1] == 0);//N
            Ok = Ok & (A[ii + 1][jj + 1] == 0);//N
            if (Ok == true) {
                Can = 4;
            }

            //3 Block Moves
            Ok = (A[ii][jj] == 7);//N
            // Codes 7 to 10 are single cells, and every one of their moves needs the tap on the
            // target cell.
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii - 1][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii-1);//M
            if (Ok == true) {
                Can = 1;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii - 1][jj+0] == 0);//N
            Ok = Ok & (A[i1][jj+0] == 0);
            Ok = Ok & (j==jj+0)&(i==ii-2);//M
            if (Ok == true) {
                Can = 11;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
            Ok = Ok & (j==jj-1)&(i==ii+0);//M
            if (Ok == true) {
                Can = 2;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
            Ok = Ok & (A[ii + 0][j1] == 0);
            Ok = Ok & (j==jj-2)&(i==ii+0);//M
            if (Ok == true) {
                Can = 12;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 1][jj+0] == 0);//N
            Ok = Ok & (j==jj+0)&(i==ii+1);//M
            if (Ok == true) {
                Can = 3;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 1][jj+0] == 0);//N
            Ok = Ok & (A[ii + 2][jj+0] == 0);
            Ok = Ok & (j==jj+0)&(i==ii+2);//M
            if (Ok == true) {
                Can = 13;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 0][jj + 1] == 0);//N
            Ok = Ok & (j==jj+1)&(i==ii+0);//M
            if (Ok == true) {
                Can = 4;
            }
            Ok = (A[ii][jj] == 7);//N
            Ok = Ok | (A[ii][jj] == 8);//N
            Ok = Ok | (A[ii][jj] == 9);//N
            Ok = Ok | (A[ii][jj] == 10);//N
            Ok = Ok & (A[ii + 0][jj + 1] == 0);//N
            Ok = Ok & (A[ii + 0][jj + 2] == 0);
            Ok = Ok & (j==jj+2)&(i==ii+0);//M
            if (Ok == true) {
                Can = 14;
            }

            //6 Block Moves
            Ok = (A[ii][jj] == 2);
            // The square moves one cell only, in any direction where both cells of its leading
            // edge are free, and ignores the tapped cell.
            Ok = Ok & (A[ii - 1][jj+0] == 0);
            Ok = Ok & (A[ii - 1][jj+1] == 0);
            if (Ok == true) {
                Can = 1;
            }
            Ok = (A[ii][jj] == 2);
            Ok = Ok & (A[ii + 0][jj - 1] == 0);
            Ok = Ok & (A[ii + 1][jj - 1] == 0);
            if (Ok == true) {
                Can = 2;
            }
            Ok = (A[ii][jj] == 2);
            Ok = Ok & (A[ii + 2][jj+0] == 0);
            Ok = Ok & (A[ii + 2][jj+1] == 0);
            if (Ok == true) {
                Can = 3;
            }
            Ok = (A[ii][jj] == 2);
            Ok = Ok & (A[ii + 0][jj + 2] == 0);
            Ok = Ok & (A[ii + 1][jj + 2] == 0);
            if (Ok == true) {
                Can = 4;
            }

            // 0 means no rule matched; the caller then plays the bad sound and keeps the mark.
            return Can;
        }

		/**
		 * Paints page N into BMIn: 1 main menu, 2 top three, 3 the game with its animation, 8
		 * about, 9 and 10 rules (9 reached from the menu, 10 from the game). Every page except 3
		 * starts from BMBG; page 3 draws BMBGGame instead. While a block is moving, page 3
		 * advances it and calls invalidate, so onDraw keeps running until the move ends.
		 */
		public Bitmap DrawPage(Bitmap BMIn, byte N) {
			Canvas c = new Canvas(BMIn);
		    Paint p = new Paint();
		    p.setAntiAlias(true);
		    p.setDither(true);
		    p.setFilterBitmap(true);
		    
		    if(N !=3)c.drawBitmap(BMBG, 0, 0, null);
		    if (N==1) {
		        // Showing the menu page ends the after-game state that page 2 reads.
		        FlagAfterGame=false;
				c.drawBitmap(BMCaption, aCaption, bCaption, null);
				// ShowAcc draws on BMDraw, which every caller passes as BMIn, so the star lands on
				// the same bitmap.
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
			    // The best saved score is written inside the indicator panel.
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
			    // Rows 1 to 3 sit 72 design pixels apart below the scroll top. Names use alignment
			    // flag 2 and scores flag 3 within the same band.
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,"№"+i,P(25),ColorMain1,0,Wi
			    		,bSvitok+P(110)+P(72*(i-1)),(byte)1); 
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,Cham[i][1],P(23),ColorMain2, P(110),Wi-P(110)
			    		,bSvitok+P(110)+P(72*(i-1))+P(25),(byte)2); 
			    for(byte i=1;i<=3;i++)BMIn=GAMES.MyWrite3D(BMIn,Cham[i][2],P(23),ColorMain2, P(110),Wi-P(110)
			    		,bSvitok+P(110)+P(72*(i-1))+P(25),(byte)3); 

				BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true); 
		    }//Это страница Top 3
		    if(N==3) {//This is mg15
		    	
		    	// First frame after Play: a fresh board. Every cell, border included, first gets
		    	// 11, so the border never reads as empty (0) or as a block code, which keeps every
		    	// move inside the board. The 4 by 5 inner cells then get the starting layout, with
		    	// the two empty cells at (2,5) and (3,5).
		    	if(Nachalo1) {
		    		Geld=5000;
		    		Moves=0;
					IMetka=0;
					JMetka=0;
					IClick=0;
					JClick=0;
			    	Kuda=0;
					SaveA=0;
					for (byte i = 0; i <= 6;++i) for (byte j = 0; j <= 7;++j){A[i][j]=11;}
					A[1][1]=1; A[1][2]=1;
					A[2][1]=2; A[2][2]=2;
					A[3][1]=2; A[3][2]=2;
					A[4][1]=3; A[4][2]=3;
					A[1][3]=4; A[1][4]=4;
					A[2][3]=5; A[3][3]=5;
					A[2][4]=7; A[3][4]=8;
					A[4][3]=6; A[4][4]=6;
					A[1][5]=9; A[2][5]=0;
				    A[3][5]=0; A[4][5]=10;
					Nachalo1=false;
					Gotovo=false;
					Move=false; 
					// A start statistic is posted for every game unless the player name equals the
					// literal checked here.
					if(!NewName.equals("Dev-Tester")) {
						GAMES.NullStat();GAMES.Stat[1]=1;
						GAMES.ServerWriteStat3(GAMES.Stat);
					}
		    	}
		    	
		    	c.drawBitmap(BMBGGame, 0, 0, null);
		    	// Same l and w as LoadGame, so the block pictures line up with the cells. Cell (i,
		    	// j) is drawn at x aRamka1 + l + (i-1)w and y bRamka1 + l + (j-1)w.
		    	int l=(cRamka1-aRamka1)/10;
		    	int w=(cRamka1-aRamka1-l*2)/4;
		    	
		        // B1[k] lets each code be drawn only once, at its first cell in scan order.
		        // Because the scan runs i and then j from low to high, that cell is the anchor.
		        // The marked block gets its BMM picture and the rest get BMF. A block in flight
		        // has zeroed cells, so it is drawn only at its flight position.
		        boolean []B1=new boolean[11];
		        for(byte i=1;i<=10;++i)B1[i]=true;
		        for(byte k=1;k<=10;++k) for (byte i = 1; i <= 4;++i) for (byte j=1;j<=5;++j){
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
					// The square covers cells (2,4), (3,4), (2,5) and (3,5), the two middle
					// columns of the bottom two rows; this is the goal the rules page shows. The
					// test runs again on every later frame of this page.
					Gotovo=true;
					Zv_Sound(S_Victory) 														;

					// For a rated game, the server record's Rating and Best are raised only when
					// Geld beats them. A failed save restores both, shows L_AcMes1_ and logs the
					// user out. AcGameOn is cleared afterwards, so this runs once per rated game.
					if (GAMES.AcGameOn){
					int  RES=Geld;
					int SaveB;double SaveR;
					MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID); 
					Boolean InfoGGood1=false; 
					if(MF0.WTGood) InfoGGood1=true;
					boolean Bo=false;
					if(InfoGGood1) { //Повышать, только если лучше
						SaveB=MF0.AcGame.Best;SaveR=MF0.AcGame.Rating;
						if(RES>MF0.AcGame.Rating) {MF0.AcGame.Rating=RES;}
						if(RES>MF0.AcGame.Best) {MF0.AcGame.Best=RES;}
						MF0.UsersSaveGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID,MF0.AcGame); 
						Bo=MF0.WTGood; 
						if (!Bo) {MF0.AcGame.Best=SaveB;MF0.AcGame.Rating=SaveR;}
					}
					if (!Bo) {Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();GAMES.AcOpen=1;}
					GAMES.AcGameOn=false;
					}
					
				}
				
				
				// Start of a flight, on the frame after a successful MakeMove. The block starts at
				// the marked anchor, and the target defaults to the tapped cell. The tapped cell
				// is not always the new anchor, so the cases below adjust it. Example: code 5
				// tapped two cells to the right lands with its anchor one cell left of the tap,
				// hence IClick - 2.
				if((!Move) & (Kuda!=0)){
					Move=true ;
					xFly=aRamka1+l+ (IMetka-1)*w ;yFly=bRamka1+l+(JMetka-1)*w ;
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JClick-1)*w ;//Default
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==1)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
					}
				if(((SaveA==1) | (SaveA==3) | (SaveA==4) | (SaveA==6)) & (Kuda==3)){
					xTo=aRamka1+l+ (IClick-1)*w ;yTo=bRamka1+l+(JMetka-1)*w ;
					}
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
				if((SaveA==2) & (Kuda==4)){xTo=aRamka1+l+ (IMetka-1)*w ;yTo=bRamka1+l+(JMetka+0)*w ;
				}
				}				
				// Each frame moves the block Step pixels towards the target, with axis and sign
				// taken from Kuda. Reaching or passing the target snaps the block to it and ends
				// the flight.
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
				    	
					// Flight over. The block's cells are written at their new place according to
					// shape and Kuda, using the same clamped two-cell indices as MakeMove. Then
					// the mark and the pending move are cleared, Moves rises by 1, and Geld drops
					// by 1 while it is at least 2.
					if(!Move) { //Досчитать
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
						
						IMetka=0;JMetka=0;IClick=0;JClick=0;Kuda=0;SaveA=0;
						Moves=Moves+1;
						if(Geld>=2)Geld--;
					}
					// Keeps onDraw running while the block moves. On the frame where the flight
					// ends it requests one more redraw, which shows the block back in A.
					invalidate(); 
					}//if move
		    }
            // About page. N_Link, chosen at the About tap, selects the link text. The memory
            // figure is the per-app heap limit in megabytes reported by ActivityManager.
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
				int memMBx=((ActivityManager)getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
			    BMIn=GAMES.MyWrite(BMIn,memMBx+" Mb", P(16),Color.BLUE,aAbIcon,cAbIcon,dAbIcon+P(30),(byte)4);
				BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,GetStr("L_Menu_",W_L),"","","red",0,true); 

		    }//Это страница Информация
			// Rules pages draw Ramka1's frame at the Rule1 and Rule2 sizes, with l and w derived
			// from Rule1 the same way as on the board. The starting picture matches the layout
			// DrawPage(3) sets up. Both pages use the Exit rectangle, labelled Menu on page 9 and
			// Play on page 10.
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
				if(N==9)BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,GetStr("L_Menu_",W_L),"","","red",0,true); 
				if(N==10)BMIn=DrawButton(BMIn,aBtnExit,bBtnExit,cBtnExit,dBtnExit,GetStr("L_Play_",W_L),"","","red",0,true); 
		    }//Это страница Правила игры
		    return(BMIn);}

        /**
         * Account pages: 22 is the player record, 23 the top ten by rating, and 24 the DiDs
         * balance and licence purchase. Each draw decodes its artwork, draws the title and the
         * Prev and Next arrows (Next only below 24), reads its data from the server on this
         * thread, and ends with the Ok button that onTouchEvent uses to return to the menu.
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

            BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
            c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi), paint);

            BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);

///////////////// ПОДВИЖКА ПРОСТАВЛЕНИЕ СТРЕЛОЧЕК
            if (N >= 22) {
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                c.drawBitmap(BG0, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
            }
            if (N <= 23) {
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                c.drawBitmap(BG0, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
            }

            if (N == 22) // Account
            {
                W[0] = P(10);
                W[1] = Wi / 2;
                W[2] = Wi - P(10);

                int T = P(150); //T - верхний край таблицы
                int H = P(60);// H=высота строки
                int F = P(38); //F=смещение текста от верха строки.
                int O = P(10);
                // Reads this game's record for the logged-in user. The place is requested only
                // when that read works; if the place read fails, rows 1 to 5 show "No Connect".
                MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                Boolean InfoGGood1 = false;
                if (MF0.WTGood) InfoGGood1 = true;
                Boolean InfoGGood2 = false;
                String Place = "-";
                if (InfoGGood1) {
                    Place = GAMES.UsersReadPlace(MF0.AcGame.Rating, GAMES.AcGameID);
                    if (GAMES.WTGood) {
                        MF0.AcGame.Place = Integer.parseInt(Place);
                        InfoGGood2 = true;
                    }
                }
                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L), P(25), Color.YELLOW, 0, Wi, P(70), (byte) 4);
                // Six rows of height H starting at T, with colours alternating by row parity.
                // Labels go to the left of W[1], and values are right-aligned to W[2] - O.
                for (int i = 0; i <= 5; i++) {
                    if (i % 2 == 1)
                        GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    if (i % 2 == 0)
                        GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    c.drawRect(W[0], H * i + T, W[2] + 1, (i + 1) * H + T + 1, paint);
                    paint.setStyle(Paint.Style.FILL);
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, L_Game[W_L], P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 4) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 5) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_", W_L) + (":"), P(28), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    // Values are shown only for a logged-in user whose record could be read.
                    if ((InfoGGood1 & (!GAMES.AcUser.Nick.equals("")) & (GAMES.AcOpen >= 2))) {
                        if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.Nick, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GAMES.PlusZero2(MF0.AcGame.Rating), P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, Place, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 4) BMIn = GAMES.MyWrite3D(BMIn, "" + MF0.AcGame.Kon, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 5) BMIn = GAMES.MyWrite3D(BMIn, "" + MF0.AcGame.Best, P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    }
                    if (i > 0&(!InfoGGood2))
                        BMIn = GAMES.MyWrite3D(BMIn, "No Connect", P(28), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                }
            } // Account
            /////////////////////////////////////////////

            if (N == 23) // Top ten
            {
                // Column edges for number, nick and rating. W[3] to W[6] all equal the right edge,
                // so the extra cells drawn by the j loop have zero width.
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

                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(70), (byte) 4);
                // Row 0 is the header. Rows 1 to 10 show GAMES.AcTop10 entries that have a
                // non-empty nick, or "No Connect" when the read failed.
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
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Nick_", W_L), P(22), Color.argb(255, 128, 0, 0), W[1], W[2], H * i + T + F, (byte) 4);
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcRating_", W_L), P(22), Color.argb(255, 128, 0, 0), W[2], W[3], H * i + T + F, (byte) 4);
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
                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                c.drawBitmap(BG0, null, new Rect(P(30), P(150), P(30) + P(64), P(150) + P(64)), paint);

                BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(BG0, null, new Rect(Wi / 2 - P(80), P(150), Wi / 2 + P(80), P(150) + P(160)), paint);

                BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.R04 + "", P(44), Color.YELLOW, 0, Wi, P(235), (byte) 4);

                // Buy is enabled only for a logged-in user without an online licence whose balance
                // R04 reaches a non-zero Price; top-up needs only a login. The tap handler checks
                // the same conditions again.
                Boolean B1 = ((GAMES.AcUser.R04 >= GAMES.Price) & (GAMES.Price != 0) & (GAMES.AcOpen >= 2) & (!GAMES.LicOnLine));
                Boolean B2 = GAMES.AcOpen >= 2;

                BMIn = DrawButton(BMIn, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_", W_L), "", "", "red", 0, B2);
                BMIn = DrawButton(BMIn, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, B1);
                if (GAMES.LicOnLine)
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_", W_L), P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
                if ((!GAMES.LicOnLine) & (GAMES.Price > 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " DiDs", P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
                if ((!GAMES.LicOnLine) & (GAMES.Price == 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_", W_L), P(18), Color.YELLOW, 0, Wi, P(600), (byte) 4);
            }// DiDs
            /////////////////////////////////////
            BMIn = DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return BMIn;
        } // DrawAccount

      //<<<<<<<<<<<<<<<<<<<<<< ON_DRAW >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         @Override
         protected void onDraw(Canvas C)
           {    
         //<<<<<<<<<<<<<<<<<<<<<< Please Wait >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         if  (PleaseWait)  { 
                
          // onDraw walks through a chain of screens. The first call only paints Please Wait,
          // switches to Mode -1 and requests another frame. Mode -1 frames paint the version
          // choice and run start-up. Every later frame loads the bitmaps once, then paints the
          // screen for the current Mode.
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
      C.drawText(S1PW, W/2-R0.width()/2, H/2-R0.height()/2+50, P1);
      
       // Cleared before invalidate, so the next frame takes the Mode -1 branch.
       PleaseWait=false;
       invalidate();   
    }    // PleaseWait
       
    //-----------------Version choice, licence check--------------------------------  
        else if    (Mode==-1) {  // Кнопочки
      // Version choice and start-up. Two bands, at 30-40% and 60-70% of the height, choose the
      // full or slow version in onTouchEvent. Everything in this branch, including the steps
      // guarded by First, runs again on each Mode -1 frame, because First is cleared only after
      // LoadBitmaps.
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
      
       C.drawRect(W*2/10,H*3/10,W*8/10,H*4/10,  P); 
       C.drawRect(W*2/10,H*6/10,W*8/10,H*7/10,  P);
      
      //-----------------------------------
      String S[]=new String[5];
      S[0]="Full Version";
      S[1]="Slow Version";
      
      // Text size scales with width as W*36/500. Example: 36 px on a 500 px wide view.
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
       
       // Saved settings are read first, so NewName and OWasRun are known before the start
       // statistic below.
       if (First) {
          LoadChampions();
          
          GAMES.ReadLinkWT();
          GAMES.ReadLinkStat(); 
               
      } //First
      
      // Start statistics: second argument tells whether this is the first run
      if (First && !NewName.equals("Dev-Owner")){
        if (OWasRun) GAMES.ServerWriteStat1(1, 0); else GAMES.ServerWriteStat1(1, 1);
      } //if First
      // Marked as run and saved at once by the SaveChampions call below, so the next start reports
      // a repeat run.
      OWasRun=true;
        
      SaveChampions();
      //....................................
         if (First)   { GAMES.AcOpen=1; GAMES.AcIsOnDisk=false; GAMES.AcGameID="any15"; GAMES.Index=MF0.Index;  
             GAMES.AcGameOn=false;  
             
            GAMES.ShowAdvKey=ShowAdvKeyL; GAMES.ReadShowAdv();
               
            // With a saved login, the account is read from the server. Success logs the user in
            // (AcOpen 2) and reads the licence string, whose character for this game shows whether
            // it is licensed online. Only strings of 80 or more characters from a successful read
            // are used.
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
                // Top ten slots 1 to 10 are created before any page reads them; slot 0 is never
                // set.
                for  (I1=1;I1<=10;I1++) GAMES.AcTop10[I1]=new GAMES.TDiDTop10();  
                
            GAMES.KeyNews=KeyNews;
            
            GAMES.ReadPay();
            }
    //<<<<<<<<<<<<<<<<<< Lic >>>>>>>>>>>>>>>>>>>>>>>>>>>  
         
          GAMES.Demo=true;
           // Licence state is rebuilt on every Mode -1 frame. A key matching the device code gives
           // LicStat 0; otherwise GAMES.ReadDemo sets it. LicStat 0 or 1, or an online licence,
           // clears Demo.
           if (GAMES.Cod1ToCode2 (GAMES.IMEIToCode1(GAMES.imei))
               .equals(GAMES.DiDKey))     GAMES.LicStat=0;
           
           if (GAMES.LicStat!=0) GAMES.ReadDemo();
           if(GAMES.LicStat==0) GAMES.Demo=false;
           
           if (GAMES.LicStat==1) GAMES.Demo=false; // Not Demo      
           if (GAMES.LicOnLine) GAMES.Demo=false;  
              
           // Licensed: a logged-in user gets rated play turned on (AcOpen 2 becomes 3), and the
           // licence line is drawn at 12% of the height.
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
          
           
           // Unlicensed: a band from 8% to 22% of the height explains why, and onTouchEvent opens
           // GAMES.LinkPay when it is tapped. LicStat values above 3 show the band with no text.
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
          
          // First frame after the version choice: the view is measured by now, so the bitmaps can
          // be built.
          if (First) {  LoadBitmaps();
                 First=false; FirstInMenu=true;
          } //if
      
        //<<<<<<<<<<<<<<<<<<<<<< ReDraw >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
          // modes with their own drawing below
          boolean F=(Mode!=0)&(Mode!=4)
                  &(Mode!=5)&(Mode!=6)
                  &(Mode!=7)&(Mode!=11);
         
         // DrawPage paints pages 1, 2, 3, 8, 9 and 10. Any other value below 20 that reaches it
         // gets only the background from DrawPage.
         if ((Mode<20)&F){
             
             BMDraw=DrawPage(BMDraw, Mode);
             C.drawBitmap(BMDraw, 0, 0, null); 
             
              if (FirstInMenu) { 
                  FirstInMenu=false;
              }  //if
         }    
         
           // The clock frame sets WTState 2 and requests another frame, in which DrawReadWT does
           // the network reads.
           if ((Mode==6)) {
               
             BMDraw=DrawReadWT(BMDraw, GAMES.WTState);
             C.drawBitmap(BMDraw, 0, 0, null);
     
             if ((GAMES.WTState==1)) {  GAMES.WTState=2; invalidate(); }
         } //Waiting
         
          if ((Mode==7)) {
            BMDraw=DrawSend(BMDraw);  
            C.drawBitmap(BMDraw, 0, 0, null);
           } //if
          
          // Same two-frame pattern as Mode 6: the clock first, then the server read on the
          // following frame.
          if ((Mode==11)) {
               BMDraw=DrawStat(BMDraw,GAMES.WTState);
               if ((GAMES.WTState==1)) { GAMES.WTState=2; invalidate(); }
               C.drawBitmap(BMDraw, 0, 0, null);
          } //Stat
          
          
          // Inserts Geld into the top five, then shows page 2 with FlagAfterGame set, so its Menu
          // button leads on to posting the result (Mode 7). Geld takes the first slot whose score
          // it reaches, and the lower entries shift down; an equal score goes above the older
          // entry. Example: 4900, 4800, 4700, 4600, 4500 with Geld 4750 becomes 4900, 4800, 4750,
          // 4700, 4600.
          if (Mode==5) { // after a game: insert the result into the top 5
              
            Mode=2;
            
            boolean SaveChampions01=false;
            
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
            
             if (SaveChampions01) { Cham[1][2]=Scores[1]+"";
            
             Cham[2][2]=Scores[2]+"";  
             Cham[3][2]=Scores[3]+"";  
             Cham[4][2]=Scores[4]+"";  
             Cham[5][2]=Scores[5]+"";  
            }    
           // The table is saved, and the victory sound played, only when Geld actually entered it.
           if (SaveChampions01) { Zv_Sound(S_Victory);  SaveChampions(); }
                 
           FlagAfterGame=true; NewMesto=0;
           
           BMDraw=DrawPage(BMDraw, Mode);
             C.drawBitmap(BMDraw, 0, 0, null);
               
         } //AfterGame
          
          // Key check after the key form closes. A match sets LicStat 0 and clears Demo, playing
          // the victory sound if LicStat was not already 0; otherwise the key is erased. Either
          // way the result is saved and the menu is shown.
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
                        
         // After a pause or resume, the menu bitmap in BMDraw is drawn to the screen again.
         if ((Mode==1)&(MyStop==1)) {
             C.drawBitmap(BMDraw, 0, 0, null);
         }
        
        if ((Mode==1)&(MyStop==2)) {
             C.drawBitmap(BMDraw, 0, 0, null);
         }
          
        // If a flight was in progress, the pause marker is cleared and another frame is requested.
        if ((Mode==1)&(MyStop>=1)&(Move)) {
              MyStop=0;              
          invalidate();  
        }
    
         // LoadBitmaps sets Mode 0 when the view is smaller than 480 by 760.
         if (Mode==0) {
             
             BMDraw=DrawError(BMDraw);
            C.drawBitmap(BMDraw, 0, 0, null);
        }
         
         }
         
           } //OnDraw

		/**
		 * Handles only ACTION_DOWN. Each block below tests one button for one Mode. The first
		 * block that handles the tap clears DoIt, so later blocks ignore it — including blocks for
		 * a Mode the handler has just switched to. A handled tap ends with invalidate. The method
		 * always returns true, so the view keeps receiving events.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event){

			if( event.getAction() == MotionEvent.ACTION_DOWN ){

				touchX = event.getX();
				touchY = event.getY();

				boolean DoIt = true;

				// Any tap clears the pause marker that onDraw checks in Mode 1.
				MyStop = 0;

				int W = getMeasuredWidth(), H = getMeasuredHeight();
				boolean A1, A2, A3, A4, A5; 

				A1 = (DoIt) & (Mode==-1); 
				A2 = (W*2/10 < touchX) & (touchX < W*8/10);
				A3 = (H*3/10 < touchY); A4 = (touchY < H*4/10);

				// The top band picks the full version with the flower art; the bottom band picks
				// the slow version without it.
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
				
				// The licence band opens the payment link in a browser but stays in Mode -1.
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
						// Mode 21 is the account form: its layout replaces this view, and Ok12 1
						// makes its first click show the fields. ModeAcc values 22 to 24 reopen a
						// graphic account page instead.
						if (Mode == 21) {Ok12 = 1; setContentView(R.layout.macc);}

					}
				}


				if ((DoIt) & (Mode==1)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					// Res is 0, so the process exits with status 0.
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
						// Cycles 0, 1, 0, and rebuilds the caption and flag bitmaps for the new
						// language.
						DoIt = false; W_L=(byte)(W_L+1);if (W_L >=2) W_L = 0;
						SaveChampions(); Zv_Sound (S_Click_But); LoadCaption();} }

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnTop < touchX ; A2 = touchX < cBtnTop; A3 = bBtnTop < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnTop)){
						DoIt = false; Mode=2; Zv_Sound (S_Click_But); 							
					} }

				if ((DoIt) & (Mode==1)){
					A1 = aBtnPlay < touchX ; A2 = touchX < cBtnPlay; A3 = bBtnPlay < touchY; A4 = touchY < dBtnPlay;
					// With rated play on (AcOpen 3), Play first adds one to the server's game
					// count Kon, and AcGameOn records whether that save worked. DoIt stays true,
					// so the next block also starts the game.
					A5 = GAMES.AcOpen == 3;
					if (A5 & A1 & A2 & A3 & A4 ){ 
						MF0.UsersReadGame15(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						Boolean InfoGGood1 = false;
						if (MF0.WTGood) InfoGGood1 = true;
						boolean Bo = false;
						if (InfoGGood1) {
							int SaveK = MF0.AcGame.Kon;
							double SaveR = MF0.AcGame.Rating;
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
						// Starting a game frees the menu bitmaps and builds the game ones;
						// Nachalo1 makes the next frame lay out a fresh board.
						DoIt = false; Mode=3; Nachalo1 = true; Zv_Sound (S_Click_But); FreeMenu(); LoadGame(); 
					}
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnAbout < touchX ; A2 = touchX < cBtnAbout; A3 = bBtnAbout < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnAbout)){
						// Math.random()*2+1 lies in [1, 3), so the cast gives 1 or 2 with equal
						// chance.
						DoIt = false; Mode=8; N_Link = (byte) ( Math.random()*2+1 ) ; Zv_Sound (S_Click_But); }
				}

				if ((DoIt) & (Mode==1)){  
					A1 = aBtnRule < touchX ; A2 = touchX < cBtnRule; A3 = bBtnRule < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnRule)){
						DoIt = false; Mode = 9; Zv_Sound(S_Click_But); } }

				if ((DoIt) & (Mode==1)){  
					A1 = aEarth < touchX ; A2 = touchX < cEarth; A3 = bEarth < touchY;  
					if (A1 & A2 & A3 & (touchY < dEarth)){
						// WTState 1 makes the first frame show the clock before the server read.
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

				if ((DoIt) & (Mode==11)){
					A1 = aBtnLike < touchX ; A2 = touchX < cBtnLike; A3 = bBtnLike < touchY; A4 = touchY < dBtnLike;
					A5 = !OWasLike;
					// Like: the name to send is cleaned first, with Cyrillic and disallowed
					// characters turned into underscores. If no Latin letter, digit or sign
					// survives, or the name has one character or fewer, NAME0 is used. Example: a
					// Cyrillic-only name becomes underscores and then NAME0, while "Ivan!" is
					// kept. The cleaned name replaces NewName in memory either way, but is saved
					// only after a successful send.
					if (A5 & A1 & A2 & A3 & A4 ){ DoIt = false; byte N2 = 0;
					byte i;
					String T1 = "";
					boolean B1 = true;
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
							if (N2 == 0 | N2 == 2 ) { S1.setCharAt(i-1, '_'); }
							else {S1.setCharAt(i-1, NewName.charAt(i-1)); B1 = false; }}}

					NewName = S1.substring(0, S1.length()); if (B1) NewName =   NAME0; 
					GAMES.ServerWriteStat2(1, NewName);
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
						// DoIt stays true, so the next block sees the tap is inside the caption
						// and keeps the count.
						DeleteKey++; 
						if (DeleteKey == 20) 
						{ 	GAMES.LicStat = 3; GAMES.Demo = true; DeleteKey = 0; Zv_Sound (S_DemoLi);   
						GAMES.DiDKey = ""; 
						NewName = "Tester-One";
						SaveChampions(); } }
				}



				// Only menu taps that no other block handled get here; any of them outside the
				// caption restarts the count.
				if ((DoIt) & (Mode==1)){
					A1 = touchX > aCaption ; A2 = touchX < cCaption; A3 = touchY > bCaption; 
					if (!((touchY < dCaption) & A1 & A2 & A3) ){
						DeleteKey = 0; }
				}

				if ((DoIt) & (Mode==6)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); 
						// (byte)(random*4) gives 0 to 3, so there is one chance in four of an ad.
						// An ad is shown only when UnityAds is ready, the name is not the reset
						// literal, GAMES allows ads with LicStat 1 or more, and there is no online
						// licence.
						byte NN2 = (byte)(Math.random()*4);
						boolean B1, B2;
						B1 = NN2 == 0 ; B2 = UnityAds.isReady();
						B1 = B1 & B2; B2 = !NewName.equals("Tester-One");
						B1 = B1 & B2; B2 = GAMES.ShowAdv & (GAMES.LicStat>=1);
						B1 = B1 & B2;	B2 = !(GAMES.LicOnLine);
						B1 = B1 & B2;	if (B1) UnityAds.show(MainActivity.this);
					}
				}

				// When page 2 was reached from the menu, Menu returns there; after a game
				// (FlagAfterGame) its Menu button goes on to post the result.
				if ((!FlagAfterGame) & (DoIt) & (Mode==2)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if (A1 & A2 & A3 & (touchY < dMenuDown)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But); } }


				if (FlagAfterGame & (DoIt) & (Mode==2)){  
					A1 = aMenuDown < touchX ; A2 = touchX < cMenuDown; A3 = bMenuDown < touchY;  
					if ((touchY < dMenuDown) & A1 & A2 & A3 ){DoIt = false; GAMES.WTState = 1; Mode = 7; FlagAfterGame = false; }
				}

				// Board taps and the in-game buttons are ignored while a block is flying.
				if ((DoIt) & (Mode==3) & !Move){  
					A1 = aBtnMenu2 < touchX ; A2 = touchX < cBtnMenu2; A3 = bBtnMenu2 < touchY; A4 = touchY < dBtnMenu2;
					if (A1 & A2 & A3 & A4){ DoIt = false; Mode = 1; Zv_Sound (S_Click_But); 
					FreeGame(); LoadMenu();
					// A won game outside demo mode opens the name form on the main layout (Mode
					// 4); closing that form continues to the top five.
					A1 = Gotovo;  A2 = !GAMES.Demo; A3 = A1 & A2;
					if (A3) {
						setContentView(R.layout.main); Mode=4; }
					if (GAMES.AcGameOn) {
						String T1 = GetStr("L_ReiDown_", W_L);
						Toast.makeText(getApplicationContext(), T1, Toast.LENGTH_LONG).show();

					}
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
					// Only the frame's vertical range is tested here. Each cell test below checks
					// its own horizontal range, so taps on the border l match no cell.
					A3 = bRamka1 < touchY; A4 = touchY < dRamka1; A5 = !Gotovo;
					if (A3 & A4 & A5){ 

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
									// A tap on a block marks or unmarks it through MakeMetka.
									if (A[i][j] != 0) { if (MakeMetka (i, j)) DoIt = false; else DoIt = true; 
									if (DoIt) Zv_Sound (S_Click_Bad); else Zv_Sound (S_Click_Gut1); }				
									// A tap on an empty cell while a block is marked asks MakeMove
									// for a move.
									A1 = A[i][j]==0; A2 = IMetka != 0; A3 = JMetka != 0; A2 = A1&A2&A3;
									if (A2) 
									{
										Kuda = MakeMove( i, j);
										if (Kuda == 0) DoIt = true; else DoIt = false;
										if (Kuda == 0) Zv_Sound (S_Click_Bad); if (Kuda != 0) Zv_Sound (S_Click_Gut2);
										if (Kuda != 0)	{ 	IClick = i; JClick = j; 

										// The block's code is saved and its cells are cleared now;
										// DrawPage flies the picture and writes the code back at
										// the destination. Each test below reads the anchor cell,
										// so once one shape has cleared it the later tests see 0
										// and do nothing.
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


				// This block neither checks nor clears DoIt. In Mode 8 the Thank button opens the
				// view's LinkYandex address whenever it is tapped.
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

				// Rules reached from the menu use the Exit rectangle as their Menu button.
				if ((DoIt) & (Mode==9)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnExit)){
						DoIt = false; Mode = 1; Zv_Sound (S_Click_But);  } }


				// Rules reached from the game return to it without reloading, because the board
				// and its bitmaps were kept.
				if ((DoIt) & (Mode==10)){  
					A1 = aBtnExit < touchX ; A2 = touchX < cBtnExit; A3 = bBtnExit < touchY;  
					if (A1 & A2 & A3 & (touchY < dBtnExit)){
						DoIt = false; Mode = 3; Zv_Sound (S_Click_But); 
					} }



				// Prev on the first account page goes back to the form layout (Mode 21).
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

				// Top up: copies the nick and a localized tag, joined by "#", to the clipboard,
				// then opens the same link as the About Thank button.
				A5 = (DoIt) & (Mode==24) & GAMES.AcOpen >= 2;
				A1 = aAcDiDs1 < touchX ; A2 = touchX < cAcDiDs1; A3 = touchY > bAcDiDs1; 
				if ((touchY < dAcDiDs1) & A5 & A1 & A2 & A3  ){
					DoIt = false;
					Zv_Sound(S_Click_But); 
					String T1 = GetStr("L_AcClip_", W_L);
					Toast.makeText(getApplicationContext(), T1, Toast.LENGTH_LONG).show();
					ClipboardManager clipboard = (ClipboardManager) 
							MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_", W_L));

					String url = GAMES.LinkYandex;
					Intent i2 = new Intent(Intent.ACTION_VIEW);
					i2.setData(Uri.parse(url));
					startActivity(i2);
				}



				// Buy licence. The tap re-reads the balance and the licence string before paying,
				// so the purchase uses server values rather than the drawn ones. It pays only when
				// both reads work, the balance still covers Price, and this game's character is
				// not already "Y".
				A1 = (DoIt) & (Mode==24); A2 = aAcDiDs2 < touchX ; A3 = touchX < cAcDiDs2; A4 = touchY > bAcDiDs2;
				if ((touchY < dAcDiDs2) & A1 & A2 & A3 & A4 ){
					A1 = GAMES.AcUser.R04 >= GAMES.Price;
					A5 = GAMES.Price != 0 & A1 & GAMES.AcOpen >= 2;

					if ((!GAMES.LicOnLine) & A5){
					DoIt = false; Zv_Sound (S_Click_But); 

					GAMES.UsersReadDiDs();
					boolean Good1 = GAMES.WTGood;
					int R0 = 0;
					if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST);
					String L = ""; 

					L = GAMES.UsersReadLics(N_G <= 80);

					boolean Good2 = GAMES.WTGood;


					boolean Good3 = false; if (L.length()>=80 & Good2) Good3 = L.substring(N_G-1, N_G).equals("Y");
					if (Good1) GAMES.AcUser.R04 = R0; 

					A5 = Good1 & Good2 & (!Good3);
					if (GAMES.AcUser.R04 >= GAMES.Price & A5) {

						// Deducts Price, then sets this game's character in the licence string to
						// "Y" and keeps the others. Example: N_G 56 keeps characters 1 to 55, puts
						// "Y" at 56 and keeps the rest; positions 1 and 80 have their own cases.
						GAMES.UsersSaveDiDs(-GAMES.Price);
						boolean Good4 = GAMES.WTGood;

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

						// The online licence is granted only when both the payment and the licence
						// save worked.
						if (Good4 & Good5){

							GAMES.LicOnLine = true;						
						}

						boolean Good6 = false;
						// The balance is read again after paying, so the DiDs page shows the
						// server's figure.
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


				// Ok on any account page returns to the menu; ModeAcc keeps that page for the next
				// star tap.
				A1 = (DoIt) & (Mode>=22) & (Mode<=24); 
				A2 = (aBtnAc < touchX) & (touchX < cBtnAc);
				A3 = (bBtnAc < touchY); A4 = (touchY < dBtnAc);
				if ((DoIt)&A1&A2&A3&A4){
					DoIt = false; Mode = 1; Zv_Sound(S_Click_But);
				}


				// The error page's Ok button exits the app.
				if ((DoIt) & (Mode==0)){ 
					A1 = xBtnEr < touchX ; A2 = touchX < xBtnEr + 190; A3 = yBtnEr < touchY;  A4 = touchY < yBtnEr + 29;
					if (A1 & A2 & A3 & A4){DoIt = false;  System.exit(Res); 
					}    }

				// Only handled taps redraw.
				if (!DoIt) invalidate();
			}
			return true;
		}
    } //END GraphicsView

}
