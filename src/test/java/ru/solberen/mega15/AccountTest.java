/*
 * Drives the account features through the game's own screens and checks the results in the GAMES
 * and MF0 statics and by reading the server back: the form's create and log in/out checks, saving
 * to disk, the remember box, the account pages, the licence bought with DiDs, account rounds, the
 * world table and CheckSA's field limits. The helpers press form buttons on the activity a, tap
 * rectangles of the view v, and chain into bigger steps such as create, licence and remembered.
 * Most tests start with online() and menu(true); the CheckSA test only calls launch(). The tests
 * expect AcOpen 1 when logged out, 2 when logged in and 3 with the remember box on.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import ru.solberen.units.GAMES;
import ru.solberen.units.MF0;

public class AccountTest extends Screen {
    /**
     * The ids are int constants so the steps table in the create test can hold them as strings and
     * parse them back.
     */
    static final int NICK = R.id.EditTextA1, PW = R.id.EditTextA2, MAIL = R.id.EditTextA3, CITY = R.id.EditTextA4,
            COUNTRY = R.id.EditTextA5, CREATE = R.id.buttoncreate, EXIT = R.id.buttonexit, MES = R.id.TextViewMes;

    void type(int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A press on a form button, which a user can make only when it is shown and enabled. */
    void click(View b) {
        // A hidden or disabled button fails the test here rather than being pressed anyway, which
        // is how the locked form after create is caught.
        assertTrue(b.isShown() && b.isEnabled());
        b.performClick();
        frames();
    }

    void click(int id) {
        click(a.findViewById(id));
    }

    /** The form's first button, which shows and hides its fields. */
    void form() {
        // Relies on the layout order: the toggle button is the first child of the group holding
        // the member count.
        click(((ViewGroup) a.findViewById(R.id.TextViewA1).getParent()).getChildAt(0));
    }

    /** The account star, then the form's first button. */
    void openForm() {
        // tapIn gets the same left, top, right, bottom box that has() takes, here the star's
        // rectangle from v.
        tapIn(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        form();
    }

    void create(String nick) {
        openForm();
        // Every value passes its check on the first try; "Russia" maps to "7-643" through
        // CountryToN.
        type(NICK, nick); type(PW, "secret"); type(MAIL, "a@b.ru"); type(CITY, "Omsk"); type(COUNTRY, "Russia");
        click(CREATE);
    }

    void next() { tapIn(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe); }

    void prev() { tapIn(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr); }

    void buy() { tapIn(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2); }

    void ok() { tapIn(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc); }

    void play() { tapIn(v.aBtnPlay, v.bBtnPlay, v.cBtnPlay, v.dBtnPlay); }

    /** The licence bought with DiDs credited on the stand-in, from the open form; ends on the DiDs page. */
    void licence(String nick) {
        // 150 DiDs; the buy test later finds 50 left, so the licence costs 100.
        server.creditDiDs(nick, 150);
        // The exit button toggles between Log Out and Log In, so two presses make a fresh login,
        // which reads the balance.
        click(EXIT); click(EXIT); // log out, log in: the balance is read
        // buttonA2 opens page 22 and two next() reach 24, the DiDs page; the buy button turns
        // yellow only once the balance covers the price.
        click(R.id.buttonA2); next(); next();
        assertTrue(has(Color.YELLOW, v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2));
        buy();
    }

    /** An account out of demo with the remember box on, the form still open. */
    void remembered() {
        create("Ann");
        licence("Ann");
        // Three prev() go 24, 23, 22, 21, back to the form page.
        prev(); prev(); prev();
        form();
        // The box is enabled only out of demo, so this must follow licence().
        click(R.id.checkBox1);
    }

    void win() {
        play();
        end();
    }

    /** Sets the round one move before the end and makes that move: the big block down. */
    void end() {
        // The cells are set so that the two taps below pick up the block and drop it, and that
        // move ends the round; v.Gotovo checks that it did.
        byte[][] b = v.A;
        b[2][1] = 7; b[3][1] = 8; b[2][2] = 5; b[3][2] = 5; b[2][5] = 0; b[3][5] = 0;
        b[2][3] = b[3][3] = b[2][4] = b[3][4] = 2;
        tap(194, 301);
        tap(194, 485);
        assertTrue(v.Gotovo);
    }

    MF0.TGame15 record(String nick) {
        // Uses the password that create() sets. MF0 leaves AcGame unchanged when there is no
        // answer, so callers get the shared record, not a fresh copy.
        MF0.UsersReadGame15(nick, "secret", "any15");
        return MF0.AcGame;
    }

    boolean has(int color, int l, int t, int r, int b) {
        // Scans the half-open box from l to r and t to b and stops at the first pixel of that
        // colour.
        for (int x = l; x < r; x++) for (int y = t; y < b; y++) if (pixel(x, y) == color) return true;
        return false;
    }

    @Test
    public void theStarOpensTheFormWhoseFirstButtonShowsMembersAndClosesIt() {
        online(); menu(true);
        openForm();
        // Mode 21 is the form page and 1 the menu; closing the form puts v back as the content
        // view.
        assertEquals(21, a.Mode);
        assertTrue(a.findViewById(NICK).isShown());
        assertEquals("Members: 0", text(R.id.TextViewA1));
        form();
        assertEquals(1, a.Mode);
        assertEquals(v, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // With the server stopped the member count can't be read and the label shows "?".
        server.stop();
        openForm();
        assertEquals("Members: ?", text(R.id.TextViewA1));
    }

    @Test
    public void createGivesOneMessageAtATimeInTheCodesOrderThenLocksTheForm() {
        online(); menu(true);
        openForm();
        // Each step fixes the field the previous message named, so the next check in order is
        // reached: the Cyrillic nick and the one-letter nick fail, then the password "abc" (below
        // MinPw 4), then the mail without "@". The Cyrillic city and country pass, and "Россия"
        // gives "7-643".
        String[][] steps = {{"" + NICK, "Анна", "Incorrect nick"}, {"" + NICK, "A", "Incorrect nick"},
                {"" + NICK, "Ann", "Incorrect password"}, {"" + PW, "secret", "Incorrect e-mail"},
                {"" + MAIL, "ann@mail.ru", "Incorrect city"}, {"" + CITY, "Омск", "Incorrect country"},
                {"" + COUNTRY, "Россия", "The account is created"}};
        type(PW, "abc"); type(MAIL, "ann.mail.ru");
        for (String[] s : steps) {
            type(Integer.parseInt(s[0]), s[1]);
            click(CREATE);
            // The input is the assertion message, so a failure names the step.
            assertEquals(s[1], s[2], text(MES));
        }
        assertEquals(2, GAMES.AcOpen);
        assertEquals("7-643", GAMES.AcUser.Country2);
        assertFalse(a.findViewById(NICK).isEnabled());
        assertFalse(a.findViewById(CREATE).isEnabled());
        assertEquals("Log Out", text(EXIT));
        assertEquals("Members: 1", text(R.id.TextViewA1));
        // The fields keep their values after logout, so a second create sends the same nick and
        // gets "nick taken" without logging in.
        click(EXIT);
        click(CREATE);
        assertEquals("This nick is taken", text(MES));
        assertEquals(1, GAMES.AcOpen);
    }

    @Test
    public void logOutThenAWrongPasswordKeepsTheAccountAndTheRightOneLogsIn() {
        online(); menu(true);
        create("Ann");
        click(EXIT);
        assertEquals(1, GAMES.AcOpen);
        assertEquals("Log In", text(EXIT));
        assertTrue(a.findViewById(NICK).isEnabled());
        type(PW, "wrong");
        click(EXIT);
        // UsersReadAc returns on the answer "1" before touching AcUser, so the old account data
        // stays.
        assertEquals("Wrong nick or password", text(MES));
        assertEquals("secret", GAMES.AcUser.Pw);
        assertEquals("a@b.ru", GAMES.AcUser.EMail);
        assertEquals(1, GAMES.AcOpen);
        type(PW, "secret");
        click(EXIT);
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Log Out", text(EXIT));
        assertEquals("Omsk", text(CITY));
    }

    @Test
    public void anAccountSavedOnDiskLogsInAtTheNextStartAndADeletedOneDoesNot() {
        online(); menu(true);
        create("Ann");
        // Save writes the nick to the "Account" preferences and delete removes it, so the restart
        // below stays logged out.
        click(R.id.buttonsave);
        assertEquals("Ann", prefs("Account").getString("Nick", ""));
        click(R.id.buttondelete);
        restart(true);
        assertEquals(1, GAMES.AcOpen);
        openForm();
        type(NICK, "Ann"); type(PW, "secret");
        click(EXIT);
        click(R.id.buttonsave);
        restart(true);
        assertEquals(2, GAMES.AcOpen);
        assertTrue(GAMES.AcIsOnDisk);
        assertEquals("a@b.ru", GAMES.AcUser.EMail);
    }

    @Test
    public void theRememberBoxOutOfDemoTurnsAccountRoundsOnAndOff() {
        online(); menu(true);
        create("Ann");
        assertFalse(a.findViewById(R.id.checkBox1).isEnabled());
        licence("Ann");
        prev(); prev(); prev();
        form();
        click(R.id.checkBox1);
        assertEquals(3, GAMES.AcOpen);
        click(R.id.checkBox1);
        assertEquals(2, GAMES.AcOpen);
    }

    @Test
    public void thePagesGoForwardAndBackAndTheStarReopensTheLastOne() {
        online(); menu(true);
        create("Ann");
        click(R.id.buttonA2);
        assertEquals(22, a.Mode);
        next();
        assertEquals(23, a.Mode);
        next();
        assertEquals(24, a.Mode);
        tapIn(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);
        assertEquals("Your nick is on the clipboard: paste it in the payment note", toast());
        assertEquals("Ann#DiDs top-up", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(GAMES.LinkYandex, link());
        prev();
        assertEquals(23, a.Mode);
        ok();
        assertEquals(1, a.Mode);
        tapIn(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        assertEquals(23, a.Mode);
        prev();
        prev();
        assertEquals(21, a.Mode);
        form();
        assertEquals("Members: 1", text(R.id.TextViewA1));
    }

    @Test
    public void buyingTheLicenceWithCreditedDiDsTakesThePriceAndLeavesDemo() {
        online(); menu(true);
        create("Ann");
        click(R.id.buttonA2); next(); next();
        assertFalse(has(Color.YELLOW, v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2));
        assertTrue(has(0xFFcccccc, v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2));
        buy();
        assertFalse(GAMES.LicOnLine);
        // Index 55 is game 56 under IsOnLineLic's 1-based numbering; buying with too few DiDs left
        // it unlicensed.
        assertEquals('N', GAMES.UsersReadLics(true).charAt(55));
        prev(); prev(); prev();
        form();
        licence("Ann");
        // 150 credited minus the price of 100.
        assertEquals(50, GAMES.AcUser.R04);
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        assertEquals("N".repeat(55) + "Y" + "N".repeat(24), GAMES.UsersReadLics(true));
        GAMES.UsersReadDiDs();
        assertEquals("50", GAMES.ResultPOST);
    }

    @Test
    public void aLicencePostedWithoutADebitOfThePriceIsRefusedAndTheGameStaysInDemo() {
        online(); menu(true);
        create("Ann");
        // A licence string sent without paying is refused, so WTGood is false and the next login
        // still finds demo.
        GAMES.UsersSaveLics("N".repeat(55) + "Y" + "N".repeat(24), true);
        assertFalse(GAMES.WTGood);
        click(EXIT); click(EXIT);
        assertEquals(2, GAMES.AcOpen);
        assertFalse(GAMES.LicOnLine);
        assertTrue(GAMES.Demo);
        licence("Ann");
        assertTrue(GAMES.LicOnLine);
        // After buying, adding another game's 'Y' is refused too and the stored string stays as
        // the purchase left it.
        GAMES.UsersSaveLics("Y" + "N".repeat(54) + "Y" + "N".repeat(24), true);
        assertFalse(GAMES.WTGood);
        assertEquals("N".repeat(55) + "Y" + "N".repeat(24), GAMES.UsersReadLics(true));
    }

    @Test
    public void accountRoundsCountOnTheServerAndAWinRaisesRatingAndBestShownOnThePages() {
        online(); menu(true);
        remembered();
        click(R.id.buttonsave);
        form();
        play();
        assertEquals("Account round started", toast());
        // The round counts on the server as soon as it starts; leaving through the menu counts it
        // as lost.
        assertEquals(1, record("Ann").Kon);
        tapIn(v.aBtnMenu2, v.bBtnMenu2, v.cBtnMenu2, v.dBtnMenu2);
        assertEquals("The account round is lost: rating down", toast());
        assertFalse(GAMES.AcGameOn);
        win();
        MF0.TGame15 g = record("Ann");
        assertEquals(2, g.Kon);
        assertEquals(4999, g.Best);
        assertEquals(4999, g.Rating, 0);
        restart(true);
        assertEquals(3, GAMES.AcOpen);
        assertTrue(GAMES.LicOnLine);
        // AcGame is cleared so that the values below can come only from page 22 reading the
        // server.
        MF0.AcGame = new MF0.TGame15();
        openForm();
        click(R.id.buttonA2);
        assertEquals(2, MF0.AcGame.Kon);
        assertEquals(1, MF0.AcGame.Place);
        next();
        assertEquals("Ann", GAMES.AcTop10[1].Nick);
        assertEquals(4999, GAMES.AcTop10[1].Rating, 0);
    }

    @Test
    public void aRoundWhoseResultCannotBeSavedLogsTheAccountOut() {
        online(); menu(true);
        remembered();
        form();
        play();
        server.stop();
        end();
        // The round ends after the server stops, so saving fails, the account logs out and the
        // round is over.
        assertEquals("The rating could not be saved: No Connect", toast());
        assertEquals(1, GAMES.AcOpen);
        assertFalse(GAMES.AcGameOn);
    }

    @Test
    public void aLicensedWinTakesACleanedNameToTheTopFiveAndTheWorldTable() {
        online(); menu(true);
        create("Ann");
        licence("Ann");
        ok();
        win();
        tapIn(v.aBtnMenu2, v.bBtnMenu2, v.cBtnMenu2, v.dBtnMenu2);
        assertEquals(4, a.Mode);
        click(R.id.button1);
        assertTrue(a.findViewById(R.id.EditText).isShown());
        // The '#' becomes '_' in the name kept for the top five and the world table.
        type(R.id.EditText, "Al#ice");
        click(R.id.button1);
        assertEquals("Al_ice", a.NewName);
        assertEquals(2, a.Mode);
        assertEquals("Al_ice", v.Cham[1][1]);
        assertEquals("4999", v.Cham[1][2]);
        tapIn(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        assertEquals(7, a.Mode);
        // "1" is the place the world table gave this result.
        assertEquals("1", GAMES.WTPlaceX);
        tapIn(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        assertEquals(1, a.Mode);
        tapIn(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
        assertEquals("Al_ice", GAMES.WTNick[1]);
        assertEquals(4999, GAMES.WTScore[1]);
        restart(true);
        assertEquals("Al_ice", v.Cham[1][1]);
    }

    @Test
    public void checkSAKeepsEachFieldsLimitsAndSymbolClasses() {
        launch();
        String a20 = "a".repeat(20), a30 = "a".repeat(30);
        // Each pair is a value at a field's limit and one just past it, or an accepted and a
        // rejected symbol set; 31 means the first returns 3 (accepted) and the second 1
        // (rejected). Limits: nick 20 (kind 1), password 4 to 20 (3), city 30 (2), country 30 (5),
        // mail 40 with an "@" (4).
        int[][] got = {{a.CheckSA(a20, 1), a.CheckSA(a20 + "a", 1)}, {a.CheckSA("abcd", 3), a.CheckSA("abc", 3)},
                {a.CheckSA(a20, 3), a.CheckSA(a20 + "a", 3)}, {a.CheckSA(a30, 2), a.CheckSA(a30 + "a", 2)},
                {a.CheckSA(a30, 5), a.CheckSA(a30 + "a", 5)}, {a.CheckSA(a30 + "aaaaa@b.ru", 4), a.CheckSA(a30 + "aaaaaa@b.ru", 4)},
                {a.CheckSA("a@b.ru", 4), a.CheckSA("@b.ru", 4)}, {a.CheckSA("Ann-1_(2).,?!", 1), a.CheckSA("ab@", 4)}};
        for (int i = 0; i < got.length; i++) assertEquals("pair " + i, 31, got[i][0] * 10 + got[i][1]);
        // Cyrillic text in the city and country fields gives 2, not 3.
        assertEquals(2, a.CheckSA("Омск", 2));
        assertEquals(2, a.CheckSA("Russia-Россия", 5));
        for (int k = 1; k <= 5; k++) {
            // For every kind: empty, one letter, a space, '#', an emoji surrogate pair; Cyrillic
            // "Омск" is rejected except in city and country, where "a b" is repeated instead.
            String[] bad = {"", "x", "a b", "a#b", "a\uD83D\uDE00", k == 2 | k == 5 ? "a b" : "Омск"};
            for (String s : bad) assertEquals(k + " " + s, 1, a.CheckSA(s, k));
        }
    }
}
