package ru.solberen.mega15;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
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

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

/**
 * Hosts GraphicsView and switches to the name, licence and account forms, then returns to the
 * graphics view when each one closes.
 */
public class MainActivity extends Activity {

    /**
     * Every ad callback is ignored.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        public void onUnityAdsReady(String zoneId) {
        }
        public void onUnityAdsStart(String zoneId) {
        }
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
        }
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }

    GraphicsView myview2;
    private int S_Click_But;
    private int S_Click_Bad;
    private int S_Click_Gut1;
    private int S_Click_Gut2;
    private int S_Victory;
    private int S_DemoLi;
    private android.media.SoundPool Sounds;
    SharedPreferences sPref;

    Button button1;
    EditText Edit;
    Button button2;
    EditText Edit1;
    EditText Edit2;

    Button buttonA1;
    Button buttonA2;
    Button buttonA3;
    Button buttonA4;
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

    byte Mode = 1;
    byte ModeAcc = 21;
    String NewName = "";
    byte MyStop = 0;
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    byte Ok12 = 1; // 1 - form hidden (next click shows it), 2 - form shown (next click closes it)


    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This allows up to 10 simultaneous streams. Stream type 3 matches
        // AudioManager.STREAM_MUSIC.
        Sounds = new android.media.SoundPool(10, 3, 0);
        S_Click_But  = Sounds.load(this,R.raw.click_but,1);
        S_Click_Bad  = Sounds.load(this,R.raw.click_bad,1);
        S_Click_Gut1 = Sounds.load(this,R.raw.click_gut1,1);
        S_Click_Gut2 = Sounds.load(this,R.raw.click_gut2,1);
        S_Victory    = Sounds.load(this,R.raw.victory,1);
        S_DemoLi     = Sounds.load(this,R.raw.demoli,1);

        // The listener passed here is an instance field declared further down, but field
        // initializers run before onCreate, so it is already non-null at this point.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GraphicsView myview = new GraphicsView(this);
        setContentView(myview);
        // The graphics view is kept so that every form can restore it with setContentView when it
        // closes.
        myview2 = myview;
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

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        MyStop = 1;
    }

    public void onResume() {
        super.onResume();
        // Mode is only ever set to 1, 5 or 13, so MyStop always becomes 2 here.
        if (Mode >= 0) MyStop = 2;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final private UnityAdsListener unityAdsListener = new UnityAdsListener();

    /**
     * Returns true if the one-character string S is found in any of the three WTSymbols sets.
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
     * The three sets share no character, so the order of the loops does not change the result.
     * Each character is compared as one UTF-16 unit, so a surrogate pair never matches and counts
     * as bad.
     */
    public byte GoodSymbol2 (String S) { // 0 - bad symbol, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or sign
        int j; byte B;
        B = 0;
        for (j = 1; j <= WTSymbols1.length(); j++ ) if (S.equals(WTSymbols1.substring(j-1,j))) B=1;
        for (j = 1; j <= WTSymbols2.length(); j++ ) if (S.equals(WTSymbols2.substring(j-1,j))) B=2;
        for (j = 1; j <= WTSymbols3.length(); j++ ) if (S.equals(WTSymbols3.substring(j-1,j))) B=3;
        return B;
    }

    String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3 = "0123456789_-().,?!@";
    String NAME0 = "Newbie";
    String COUNTRY0 = "Russia";
    String CITY0 = "Moscow";
    String NOCONNECT0 = "No Connect";
    byte W_L = 0;


    public void OnMyButtonClick(View view)
        {
            // Views are fetched again on every click because setContentView may have swapped the
            // layout since onCreate.
            Edit =  (EditText) findViewById(R.id.EditText);
            TextView2   = (TextView) findViewById(R.id.textView2);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views still keep their layout
            // space.
            if (Ok12 == 1) {Edit.setVisibility(0); TextView2.setVisibility(0); Edit.setText(NewName);}
            if (Ok12 == 2)
            {
                NewName = Edit.getText().toString();
                Edit.setInputType(InputType.TYPE_CLASS_TEXT);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService( MainActivity.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
                Edit.setVisibility(4);
                TextView2.setVisibility(4);

                String T1="";
                int i;
                // S1 starts as spaces of the same length as NewName, so setCharAt below never goes
                // out of range.
                for ( i=1; i<=NewName.length(); i++) T1 = T1+" ";
                StringBuffer S1 = new StringBuffer(T1);
                if (NewName.length()<=1) {NewName = NAME0;}
                else
                {
                    for ( i=1; i<=NewName.length(); i++)
                    {
                        // A character outside the allowed sets becomes '_', for example "Ab#1"
                        // becomes "Ab_1".
                        if (!GoodSymbol (NewName.substring(i-1,i))) S1.setCharAt(i-1,'_'); else S1.setCharAt(i-1, NewName.charAt(i-1));
                    };
                };
                NewName = S1.substring(0,S1.length());
            };

            // Ok12 is shared by all three form buttons, so opening one form and closing another
            // flips the same state.
            if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
            // The form is closed only after the toggle, so the graphics view comes back with Mode
            // 5.
            if (Ok12 == 1) {Mode = 5; setContentView(myview2);} // NewName
        }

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
                     TextView1.setVisibility(0);
                     TextView2.setVisibility(0);
                     TextView3.setVisibility(0);

                     button2.setVisibility(0);
                     Edit1.setVisibility(0);
                     Edit2.setVisibility(0);
                     Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
                     Edit2.setText(GAMES.DiDKey);

                    // These four calls make Edit1 display-only: no focus, no cursor and no key
                    // input.
                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);

                    // Edit2 is locked only when the stored DiDKey equals Cod1ToCode2 of the code
                    // shown in Edit1. Otherwise it stays editable for key entry.
                    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                        Edit2.setEnabled(false);
                        Edit2.setCursorVisible(false);
                        Edit2.setKeyListener(null);
                        Edit2.setFocusableInTouchMode(false);
                    }
                    if (GAMES.LicStat == 0) button2.setVisibility(4);

                     // The six checks cover every pair of LicStat (0, 1, 2 or more) and LicOnLine,
                     // so exactly one text is set.
                     if ((GAMES.LicStat == 0) & (GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
                     if ((GAMES.LicStat == 1) & (GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");
                     if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine)) TextView3.setText("License: Online");
                     if ((GAMES.LicStat == 0) & (!GAMES.LicOnLine)) TextView3.setText("License: Full");
                     if ((GAMES.LicStat == 1) & (!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");
                     if ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine)) TextView3.setText("Demo-version");
                 }
                    if (Ok12 == 2)
                    {
                        // Whatever is typed is stored as DiDKey without any check here.
                        GAMES.DiDKey = Edit2.getText().toString();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService( MainActivity.this.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
                        TextView1.setVisibility(4);
                        TextView2.setVisibility(4);
                        TextView3.setVisibility(4);
                        button2.setVisibility(4);
                        Edit1.setVisibility(4);
                        Edit2.setVisibility(4);
                    };
            if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
            if (Ok12 == 1) {Mode = 13; setContentView(myview2);} //License
            // This runs both when the form opens and when it closes.
            MyStop = 0;
    }

    public void OnMyButtonClickK2(View view)
    {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
         // This copies the same code that Edit1 displays.
         clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
    }

    /**
     * Kak picks which GAMES limit applies: 1 MaxNick, 2 MaxCity, 3 MaxPw and MinPw, 4 MaxMail, 5
     * MaxCountry. An empty string always gives 1.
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
                // Any single-character string is rejected, whatever Kak is, after the per-Kak
                // length limits above.
                if ((Kak>=1) & (S.length() == 1)) return Result;
                Result = 3;

                int i;
                for ( i=1; i<=S.length(); i++)
                { if (GoodSymbol2 (S.substring(i-1,i)) == 2) Result = 2;};
                for ( i=1; i<=S.length(); i++)
                { if (GoodSymbol2 (S.substring(i-1,i)) == 0) Result = 1;};
                // Cyrillic is rejected for Kak 1, 3 and 4, so it can pass only for Kak 2 and 5.
                // For example, Kak 2 with Cyrillic "Омск" returns 2, while Kak 1 with the same
                // text returns 1.
                if ((Kak==1) & (Result == 2)) Result = 1;
                if ((Kak<=4) & ((Result == 2) & (Kak>=3))) Result = 1;
                // an e-mail needs "@" after the first char and at least two chars after it
                if ((Kak==4) & (Result == 3)) { int i1 = S.indexOf("@"); if ((!(i1>=1)) | (i1>S.length()-2)) Result = 1;};
                return Result;
            }

    void SaveAcc()
    {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        // commit writes synchronously on the calling thread.
        ed.commit();
    }

    void DeleteAcc()
    {
        sPref = getSharedPreferences("Account", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // The keys are overwritten with empty strings rather than removed, so later reads get ""
        // instead of a supplied default.
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();
    }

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
            TextView1.setVisibility(0);
            TextView2.setVisibility(0);
            TextView3.setVisibility(0);
            TextView4.setVisibility(0);
            TextView5.setVisibility(0);
            TextView6.setVisibility(0);
            TextViewA.setVisibility(0);
            TextViewB.setVisibility(0);

            button2.setVisibility(0);
            buttonA1.setVisibility(0);
            buttonA2.setVisibility(0);
            buttonA3.setVisibility(0);
            buttonA4.setVisibility(0);

            Edit1.setVisibility(0);
            Edit2.setVisibility(0);
            Edit3.setVisibility(0);
            Edit4.setVisibility(0);
            Edit5.setVisibility(0);
            Edit6.setVisibility(0);

            CheckBox1.setVisibility(0);
            Radio.setVisibility(0);

            // When AcOpen is 1, the profile fields are reset to blank defaults before they fill
            // the boxes, while Nick and Pw are kept.
            if (GAMES.AcOpen == 1) {GAMES.AcUser.City = ""; GAMES.AcUser.Country2 = "1-000"; GAMES.AcUser.Country1 = ""; GAMES.AcUser.Sex = "M"; GAMES.AcUser.EMail = ""; GAMES.AcUser.DateR = "00.00.0000";  }
            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);

            if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);

            // The box is enabled only for an open account (AcOpen 2 or more) that has LicStat 0 or
            // 1 or an online licence. It shows as checked only when AcOpen is 3.
            CheckBox1.setEnabled((GAMES.AcOpen >= 2) & ((GAMES.LicStat <=1) | (GAMES.LicOnLine)) );
            CheckBox1.setChecked(GAMES.AcOpen == 3);

            String M = GAMES.UsersReadKolAc();
            // WTGood is checked after the call, so a failed read shows "?" instead of the returned
            // text.
            if (!GAMES.WTGood) M="?";
            TextViewA.setText("Members: "+M);

            buttonA1.setEnabled(GAMES.AcOpen == 1);
            buttonA2.setEnabled(true);
            // Saving is offered only for an open account that is not yet on disk, and deleting
            // only when it is on disk.
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen >= 2));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            if (GAMES.AcOpen == 1) buttonA2.setText("Log In"); else buttonA2.setText("Log Out");

            // An open account makes every field and the sex choice read-only.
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
            // Edit6 stays read-only even when AcOpen is 1.
            Edit6.setEnabled(false);Edit6.setCursorVisible(false);Edit6.setKeyListener(null); Edit6.setFocusableInTouchMode(false);
        }

        if (Ok12 == 2)
        {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService( MainActivity.this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

            TextView1.setVisibility(4);
            TextView2.setVisibility(4);
            TextView3.setVisibility(4);
            TextView4.setVisibility(4);
            TextView5.setVisibility(4);
            TextView6.setVisibility(4);
            TextViewA.setVisibility(4);
            TextViewA.setVisibility(4);

            button2.setVisibility(4);
            buttonA1.setVisibility(4);
            buttonA2.setVisibility(4);
            buttonA3.setVisibility(4);
            buttonA4.setVisibility(4);
            Edit1.setVisibility(4);
            Edit2.setVisibility(4);
            Edit3.setVisibility(4);
            Edit4.setVisibility(4);
            Edit5.setVisibility(4);
            Edit6.setVisibility(4);

            CheckBox1.setVisibility(4);
            Radio.setVisibility(4);
        };
        if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;
        // Closing the account form always returns to the graphics view with Mode 1.
        if (Ok12 == 1) {Mode = 1; setContentView(myview2);} //Account
    }

}
