package ru.solberen.mega15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    byte Mode = 1;
    byte ModeAcc = 21;
    byte Ok12 = 1;     //Вошли под именем
    /**
     * Appended to resource names to pick the language; for example W_L = 0 turns "L_AcWr1_" into
     * "L_AcWr1_0".
     */
    byte W_L=0;        //Язык

    GraphicsView myview2;

//Аккаунт/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;

    Button buttonA1;  //Создать/Сохранить
    Button buttonA2;  //Выйти/Отказ/Рег.
    Button buttonA3;  //Запомнить на диске
    Button buttonA4;  //Удалить с диска
    Button button2;   //Вызов аккаунта

    TextView TextViewA;
    TextView TextViewB;

    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;
    TextView TextView5;
    TextView TextView6;

    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;

    CheckBox CheckBox1;


    /**
     * All views are looked up before setContentView, because afterwards findViewById searches the
     * myview2 hierarchy instead of the account layout.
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

        // Closes the soft keyboard first so it does not stay over the graphics view.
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




        Ok12 = 1;  //Вошли под именем
        // Mode and ModeAcc are both 22 from here on, marking the return from the account screen.
        Mode = 22; //AС возврат
        ModeAcc = 22;

        //Выводим графическое окно
        setContentView(myview2);
    }

    /**
     * Validates the form, then asks GAMES to create the account from the result and locks the form
     * on success.
     */
    public void OnMyButtonClickCreate(View v) {

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);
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


        // Non-short-circuit & is harmless here because all five checks have already run. Nick,
        // password and e-mail must score exactly 3, while city and country pass at 2 or more.
        boolean Bo = B1==3 &B2>=2&B3==3&B4==3&B5>=2;


        TextViewB.setText("");
        if(Bo)
        {
        //Date...
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String Date1 = sdf.format(new Date());
            GAMES.AcUser.DateR=Date1;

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
            GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);

            GAMES.AcUser.Sex="M";
            if(Radio1.isChecked()) {GAMES.AcUser.Sex="M";}else{GAMES.AcUser.Sex="W";}

            GAMES.UsersCreateAc(GAMES.AcUser);

//            Возвращает 0 если нет проблем
//            Возвращает 1 если ник уже есть
//            Возвращает 2 если не создался

            if(GAMES.ResultPOST.equals("0")){TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L,  "string", getPackageName())));}
            if(GAMES.ResultPOST.equals("1")){TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L,  "string", getPackageName())));}
            if(GAMES.ResultPOST.equals("2")){TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L,  "string", getPackageName())));}

            // AcOpen states: 1 means not logged in (the next Exit click tries a login), 2 means
            // logged in with the checkbox clear, and 3 means logged in with it checked. The
            // checkbox only matters once creation succeeded.
            if(GAMES.ResultPOST.equals("0") &CheckBox1.isChecked() ){GAMES.AcOpen=3;}
            if(GAMES.ResultPOST.equals("0") &!CheckBox1.isChecked() ){GAMES.AcOpen=2;}
            if(GAMES.ResultPOST.equals("1") |GAMES.ResultPOST.equals("2") ){GAMES.AcOpen=1;}

            // A failed creation clears the registration date to the all-zero placeholder in the
            // same format.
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

                // The remember checkbox stays usable only outside demo mode.
                CheckBox1.setEnabled(!GAMES.Demo);

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            };

            if(GAMES.ResultPOST.equals("0") )
            {
                // Shows "?" instead of a count whenever GAMES.WTGood is false after the read.
                String M = GAMES.UsersReadKolAc();
                if(!GAMES.WTGood){M="?";};
                TextViewA.setText("Members: "+M);
            }


        };



        // Each later if overwrites the message, so only one error shows, by priority: nick, then
        // password, e-mail, city, country.
        if(!Bo)
        {if(B5==1){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+W_L,  "string", getPackageName())));} //Incorrect Country
            if(B2==1){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+W_L,  "string", getPackageName())));} //Incorrect City short
            if(B4<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+W_L,  "string", getPackageName())));} //Incorrect E-mail
            if(B3<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+W_L,  "string", getPackageName())));} //Incorrect Password
            if(B1<=2){TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L,  "string", getPackageName())));} //Incorrect Nick
        };

    }


    /**
     * Does double duty: it logs in while AcOpen is 1 and logs out otherwise.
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


        // Login needs only the nick and password to pass. Edit1 is checked with kind 1 and Edit2
        // with kind 3, the same kinds creation uses.
        boolean Bo = B2==3&B3==3;

        TextViewB.setText("");

        if(Bo)
        {
            if(GAMES.AcOpen==1)
            {//1. вход под паролем
                // Snapshot of every AcUser field, taken because AcUser.Nick and Pw are overwritten
                // below and the read fills AcUser in place. The else branch copies the snapshot
                // back so a failed login leaves the previous account untouched.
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
                    // Anything other than "M" selects the second radio button, matching the
                    // "M"/"W" written at creation.
                    if(GAMES.AcUser.Sex.equals("M")){Radio1.setChecked(true);}else{Radio2.setChecked(true);};

                    Edit1.setEnabled(false);Edit1.setCursorVisible(false);Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false);Edit2.setCursorVisible(false);Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false);Edit3.setCursorVisible(false);Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false);Edit4.setCursorVisible(false);Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false);Edit5.setCursorVisible(false);Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false); Radio2.setEnabled(false);

                    // Licence and demo state are recomputed after every successful login. Demo
                    // means there is no online licence and LicStat is 2 or more.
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
                // Logging out puts the account back into registration mode: every field becomes
                // editable and the next Exit click attempts a login.
                GAMES.AcOpen = 1;

                // setKeyListener(null) made these fields read-only; a fresh EditText's default key
                // listener restores normal typing.
                Edit1.setEnabled(true);Edit1.setCursorVisible(true);Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true);Edit2.setCursorVisible(true);Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true);Edit3.setCursorVisible(true);Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true);Edit4.setCursorVisible(true);Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true);Edit5.setCursorVisible(true);Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true); Radio2.setEnabled(true);
                // The checkbox is cleared as well as disabled, so no remembered state survives
                // logout.
                CheckBox1.setEnabled(false);CheckBox1.setChecked(false);
                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log In");

                // Logout drops the online licence, so Demo depends on LicStat alone. It also
                // resets R04 and ends any running account game with a message.
                GAMES.LicOnLine=false;
                GAMES.Demo = !GAMES.LicOnLine & (GAMES.LicStat >= 2);
                GAMES.AcUser.R04=0;
                if(GAMES.AcGameOn){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
                GAMES.AcGameOn=false;}

            }
        }
        else {TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName())); };



    }




    public void OnMyButtonClickSave(View v) {

        //На диск

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);


        // Save and Delete are kept mutually exclusive: after saving, only Delete is enabled.
        SaveAcc();
        GAMES.AcIsOnDisk=true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);





    }



    public void OnMyButtonClickDelete(View v) {

        //Удаление с диска

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        // The reverse of Save: after deleting, only Save is enabled, and AcIsOnDisk follows the
        // button state.
        DeleteAcc();
        GAMES.AcIsOnDisk=false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);

    }


    public void CheckBoxClick(View view) {

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
        boolean C1 = CheckBox1.isChecked();

        // Only toggles between 2 and 3; in state 1 the checkbox changes nothing.
        if(GAMES.AcOpen==2 & C1){GAMES.AcOpen=3;};
        if(!CheckBox1.isChecked() & GAMES.AcOpen==3){GAMES.AcOpen=2;};

        // Unchecking while an account game runs ends that game and shows the notice.
        if(GAMES.AcGameOn & GAMES.AcOpen==2){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L, "string", getPackageName()));
            GAMES.AcGameOn=false;}


    }



    /**
     * Holds only bitmaps and drawing state; the content view switches to it when the account
     * screen is left.
     */
    public class GraphicsView  extends View{



        Bitmap BMIcon;
        Bitmap BMHelp;
        Bitmap BMFirma;
        Bitmap BMLan;
        Bitmap BMClock;
        Bitmap BMKeyL;
        Bitmap BMWTEarth;

        Bitmap BMDraw;
        Bitmap BMCaption;
        Bitmap BMSvitok;
        Bitmap BMRosaL;
        Bitmap BMRosaR;

        Bitmap BMBG;    //Фон
        Bitmap BMBGGame; //Фон при игре
        Bitmap BMBGx;     //Границы клетки хода при игре
        Bitmap BMSoundN; //Медиа нота
        Bitmap BMSoundY; //Медиа ноты не будет
        Bitmap BMStat;   //Статистика вызов
        Bitmap BMIndi;
        Bitmap BMRamka1;

        Bitmap BMButtonRT; //Кнопка в клетке хода
        Bitmap BMButtonOT; // Кнопка без надписи
        Bitmap BMButtonRL; //Кнопка в клетке хода левая часть
        Bitmap BMButtonOL; //Кнопка без надписи левая часть
        Bitmap BMButtonRR; //Кнопка в клетке хода правая часть
        Bitmap BMButtonOR; // Кнопка без надписи правая часть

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



        /**
         * Runs in the field initializer, so it calls the Activity's getSystemService when the view
         * is constructed. It therefore needs an Activity that already has its context, which is
         * not the case before onCreate.
         */
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);





        byte N_G=56; //ID aplikacii
        byte V_G=8;  //версия
        String Version_G = "V 1.7S";
        int L_G = 100;
        String VGT = "1.7S";
        String[] L_Me = {"P. Novak","П.П. Новак"};
        String[] L_Date = {"18 December, 2022", "18 Декабря, 2022"};
        int Res; //Размер экрана

        int Hi, Wi;   //высота ширина экрана

        byte Kuda; //Куда собрались ходить

        int xFly;
        int x_FlyFrom; //Координаты для полета и разные доп переменные
        int x_FlyTo;
        int yFly;
        int y_FlyFrom;
        int y_FlyTo;
        byte SaveA;

        boolean Nachalo1;
        byte IClick, JClick; // координаты, куда надо шагать
        byte IMetka, JMetka; // где отмечена мигающая метка

        int x_FlyCard;   //Координаты для полета карты
        int y_FlyCard;
        boolean Gotovo;  //Анимация шага проделана
        boolean Move;    // false = не сдвинули (верну на начало), иначе сдвинули
        int xTo,yTo;
        int Geld;




    }



}
