package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * State shared by the game's screens, the text and gradient drawing helpers, the licence code,
 * and the game's server calls (world table, statistics, accounts, licences, DiDs).
 *
 * Server protocol: every call is a form-encoded UTF-8 POST to PHPPath + script with a "cmd"
 * field and named values; the answer is plain text, values one per line ("\n"). Scripts:
 * "links.php" (addresses, ads flag, price, freeware flag), WTScript (world table), StatScript
 * (statistics) and "users.php" (accounts). A refused call answers with an HTTP error status.
 */
public class GAMES {

    /** One account as the server keeps it; R04 is the DiDs balance. */
    public static class TDiDUser {
        public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000";
        public String Sex = "M", DateR = "00.00.0000";
        public String R01 = "", R02 = "", R03 = "";
        public int R04, R05, R06;
    }

    /** One line of a game's account top ten; Nick "" marks an empty place. */
    public static class TDiDTop10 {
        public String Nick = "";
        public double Rating;
    }

    // game identity, set by the activity
    public static byte N_G, V_G, X_G;
    public static int L_G, Index;
    public static String VGT = "", imei = "", KeyNews = "", LicKeyY = "", LicKeyN = "", ShowAdvKey = "";

    // licence: 0 full (key), 1 freeware, 2 unlicensed (no answer yet), 3 refused
    public static byte LicStat = 2;
    public static boolean Demo = true, LicOnLine, ShowAdv = true;
    public static String DiDKey = "";
    public static int Price;
    public static String LinkPay = "http://www.studio-site.example/progr/pay.php";
    public static String LinkYandex = "http://www.studio-site.example/progr/dids.php";
    public static String PHPPath = "http://www.studio-site.example/php/";

    // server state
    public static boolean WTGood;
    public static String ResultPOST = "";
    public static byte WTState;
    public static String WTPlaceX = "";
    public static int[] WTPlace = new int[11];
    public static String[] WTNick = new String[11];
    public static int[] WTScore = new int[11];
    public static int Stat1, Stat2, Stat3;
    public static String Stat4 = "";
    public static int[] Stat = new int[11];

    // account
    public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 40, MaxCountry = 30;
    public static byte AcOpen = 1;
    public static boolean AcIsOnDisk, AcGameOn;
    public static String AcGameID = "";
    public static TDiDUser AcUser = new TDiDUser();
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

    private static String WTScript = "wt.php", StatScript = "stat.php";
    private static final String Links = "links.php", Users = "users.php";

    static {
        Arrays.fill(WTNick, "#");
        for (int i = 0; i < AcTop10.length; i++) AcTop10[i] = new TDiDTop10();
    }

    // ------------------------------------------------------------------ drawing

    /** Writes S on baseline y between x1 and x2: pos 1/4 centred, 2/5 at x1, 3/6 ending at x2. */
    public static Bitmap MyWrite(Bitmap BM, String S, int size, int color, int x1, int x2, int y, byte pos) {
        return Write(BM, S, size, color, x1, x2, y, pos, false, false);
    }

    /** MyWrite over a dark shadow. */
    public static Bitmap MyWrite3D(Bitmap BM, String S, int size, int color, int x1, int x2, int y, byte pos) {
        return Write(BM, S, size, color, x1, x2, y, pos, true, false);
    }

    /** MyWrite underlined. */
    public static Bitmap MyWriteUL(Bitmap BM, String S, int size, int color, int x1, int x2, int y, byte pos) {
        return Write(BM, S, size, color, x1, x2, y, pos, false, true);
    }

    private static Bitmap Write(Bitmap BM, String S, int size, int color, int x1, int x2, int y, byte pos,
                                boolean Shadow, boolean Under) {
        if (S == null) S = "";
        Canvas C = new Canvas(BM);
        Paint P = new Paint(Paint.ANTI_ALIAS_FLAG);
        P.setTextSize(size);
        P.setUnderlineText(Under);
        float W = P.measureText(S);
        float X = x1 + (x2 - x1 - W) / 2;
        if (pos == 2 | pos == 5) X = x1;
        if (pos == 3 | pos == 6) X = x2 - W;
        if (Shadow) {
            int D = size / 15 + 1;
            P.setColor(Color.argb(255, 20, 20, 20));
            C.drawText(S, X + D, y + D, P);
        }
        P.setColor(color);
        C.drawText(S, X, y, P);
        return BM;
    }

    /** Fills x1,y1 - x2,y2 with a vertical gradient from colour 1 (top) to colour 2 (bottom). */
    public static Bitmap Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2,
                                  int x1, int y1, int x2, int y2) {
        Paint P = new Paint();
        P.setShader(new LinearGradient(x1, y1, x1, y2, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2),
                Shader.TileMode.CLAMP));
        new Canvas(BM).drawRect(x1, y1, x2, y2, P);
        return BM;
    }

    // ------------------------------------------------------------------ small helpers

    public static String PlusZero2(double D) {
        return String.format(Locale.US, "%.2f", D);
    }

    public static String getDeviceName() {
        String S = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        return S.substring(0, 1).toUpperCase(Locale.US) + S.substring(1);
    }

    public static void NullStat() {
        Arrays.fill(Stat, 0);
    }

    /** The code shown to the user for this device, e.g. "1234-5678". */
    public static String IMEIToCode1(String S) {
        String D = String.format(Locale.US, "%08d", Hash(S, 0x2545F4914F6CDD1DL) % 100000000L);
        return D.substring(0, 4) + "-" + D.substring(4);
    }

    /** The key that unlocks Code1. */
    public static String Cod1ToCode2(String Code1) {
        String D = String.format(Locale.US, "%010d", Hash("M15:" + Code1, 0x5851F42D4C957F2DL) % 10000000000L);
        return D.substring(0, 5) + "-" + D.substring(5);
    }

    private static long Hash(String S, long Seed) {
        long H = Seed;
        for (byte B : (S == null ? "" : S).getBytes(StandardCharsets.UTF_8)) {
            H = (H ^ (B & 0xFF)) * 0x100000001B3L;
            H ^= H >>> 29;
        }
        return H & Long.MAX_VALUE;
    }

    private static final String[][] Countries = {
            {"7-643", "russia", "россия"}, {"380-804", "ukraine", "украина"},
            {"375-112", "belarus", "беларусь"}, {"7-398", "kazakhstan", "казахстан"},
            {"1-840", "usa", "сша"}, {"1-124", "canada", "канада"},
            {"44-826", "united kingdom", "великобритания"}, {"49-276", "germany", "германия"},
            {"33-250", "france", "франция"}, {"39-380", "italy", "италия"},
            {"34-724", "spain", "испания"}, {"48-616", "poland", "польша"}};

    /** Country name (English or Russian) to "phone prefix-ISO numeric", "1-000" when unknown. */
    public static String CountryToN(String S) {
        String L = S == null ? "" : S.trim().toLowerCase(Locale.ROOT);
        for (String[] C : Countries)
            if (L.equals(C[1]) | L.equals(C[2])) return C[0];
        return "1-000";
    }

    // ------------------------------------------------------------------ server

    /** The one HTTP call: POSTs the name/value pairs to PHPPath + Script, the answer or null. */
    static String Post(String Script, String... KV) {
        try {
            StringBuilder B = new StringBuilder();
            for (int i = 0; i + 1 < KV.length; i += 2) {
                if (B.length() > 0) B.append('&');
                B.append(URLEncoder.encode(KV[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(KV[i + 1] == null ? "" : KV[i + 1], "UTF-8"));
            }
            byte[] Data = B.toString().getBytes(StandardCharsets.UTF_8);
            HttpURLConnection C = (HttpURLConnection) new URL(PHPPath + Script).openConnection();
            try {
                C.setConnectTimeout(3000);
                C.setReadTimeout(3000);
                C.setRequestMethod("POST");
                C.setDoOutput(true);
                C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                C.setFixedLengthStreamingMode(Data.length);
                try (OutputStream O = C.getOutputStream()) { O.write(Data); }
                if (C.getResponseCode() != 200) return null;
                ByteArrayOutputStream A = new ByteArrayOutputStream();
                try (InputStream I = C.getInputStream()) {
                    byte[] Buf = new byte[4096];
                    for (int n; (n = I.read(Buf)) > 0; ) A.write(Buf, 0, n);
                }
                String S = A.toString("UTF-8");
                return S.endsWith("\n") ? S.substring(0, S.length() - 1) : S;
            } finally {
                C.disconnect();
            }
        } catch (Exception E) {
            return null;
        }
    }

    /** Posts and records the outcome in WTGood and ResultPOST; the answer or null. */
    private static String Ask(String Script, String... KV) {
        String A = Post(Script, KV);
        return A == null ? Fail() : Good(A);
    }

    private static String Good(String A) {
        WTGood = true;
        ResultPOST = A;
        return A;
    }

    private static String Fail() {
        WTGood = false;
        ResultPOST = "-1";
        return null;
    }

    private static boolean IsInt(String S) {
        return S != null && S.matches("-?\\d{1,9}");
    }

    private static boolean IsScript(String S) {
        return S != null && S.matches("[\\w./:-]+");
    }

    public static void ReadLinkWT() {
        String A = Ask(Links, "cmd", "linkwt");
        if (IsScript(A)) WTScript = A; else if (A != null) Fail();
    }

    public static void ReadLinkStat() {
        String A = Ask(Links, "cmd", "linkstat");
        if (IsScript(A)) StatScript = A; else if (A != null) Fail();
    }

    public static void ReadShowAdv() {
        String A = Ask(Links, "cmd", "showadv", "key", ShowAdvKey);
        if ("1".equals(A) | "0".equals(A)) ShowAdv = A.equals("1"); else if (A != null) Fail();
    }

    public static void ReadPay() {
        String A = Ask(Links, "cmd", "pay", "game", "" + N_G);
        if (A == null) return;
        String[] L = A.split("\n", -1);
        if (L.length < 2 || !L[0].startsWith("http") || !IsInt(L[1])) { Fail(); return; }
        LinkPay = L[0];
        Price = Integer.parseInt(L[1]);
    }

    /** Asks which of LicKeyY (freeware) and LicKeyN is set: LicStat 1, 3 otherwise, 2 without answer. */
    public static void ReadDemo() {
        String A = Ask(Links, "cmd", "demo", "game", "" + N_G, "keyy", LicKeyY, "keyn", LicKeyN);
        if (A == null) LicStat = 2; else LicStat = (byte) (!LicKeyY.isEmpty() & A.equals(LicKeyY) ? 1 : 3);
    }

    /** Counts a start; FirstRun 1 when this is the first run on the device. */
    public static void ServerWriteStat1(int N, int FirstRun) {
        Ask(StatScript, "cmd", "stat1", "game", "" + N_G, "ver", VGT, "n", "" + N, "first", "" + FirstRun);
    }

    /** Counts a like from Name. */
    public static void ServerWriteStat2(int N, String Name) {
        Ask(StatScript, "cmd", "stat2", "game", "" + N_G, "n", "" + N, "name", Name);
    }

    /** Sends the game counters, Stat[1] being games started. */
    public static void ServerWriteStat3(int[] S) {
        StringBuilder B = new StringBuilder();
        for (int i = 1; i < S.length; i++) B.append(i > 1 ? "," : "").append(S[i]);
        Ask(StatScript, "cmd", "stat3", "game", "" + N_G, "stat", B.toString());
    }

    /** Stat1 starts, Stat2 first starts, Stat3 likes, Stat4 world-table results, Stat[1] games. */
    public static void ServerReadStat() {
        String A = Ask(StatScript, "cmd", "readstat", "game", "" + N_G);
        if (A == null) return;
        String[] L = A.split("\n", -1);
        if (L.length < 5 || !IsInt(L[0]) || !IsInt(L[1]) || !IsInt(L[2]) || !IsInt(L[4])) { Fail(); return; }
        Stat1 = Integer.parseInt(L[0]);
        Stat2 = Integer.parseInt(L[1]);
        Stat3 = Integer.parseInt(L[2]);
        Stat4 = L[3];
        Stat[1] = Integer.parseInt(L[4]);
    }

    /** Adds a world-table result, its place ("-1" on error). */
    public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score,
                                        String X1, String X2) {
        String A = Ask(WTScript, "cmd", "writeres", "game", "" + N_G, "name", Name, "country", Country,
                "city", City, "sex", Sex, "score", "" + Score, "x1", X1, "x2", X2);
        if (A != null && !IsInt(A)) A = Fail();
        return A == null ? "-1" : A;
    }

    /** Number of world-table results; Kind 1 today's, 2 all. */
    public static String ServerReadKols(int Kind) {
        String A = Ask(WTScript, "cmd", "kols", "game", "" + N_G, "kind", "" + Kind);
        if (A != null && !IsInt(A)) A = Fail();
        return A == null ? "-1" : A;
    }

    /** WTPlace/WTNick/WTScore[1..10], best score first; Kind as in ServerReadKols. */
    public static void ServerReadTop10(int Kind) {
        String A = Ask(WTScript, "cmd", "top10", "game", "" + N_G, "kind", "" + Kind);
        if (A == null) return;
        int[] P = new int[11], S = new int[11];
        String[] N = new String[11];
        Arrays.fill(N, "#");
        String[] L = A.isEmpty() ? new String[0] : A.split("\n");
        for (int i = 0; i < L.length & i < 10; i++) {
            String[] F = L[i].split("\t", -1);
            if (F.length < 3 || !IsInt(F[0]) || !IsInt(F[2])) { Fail(); return; }
            P[i + 1] = Integer.parseInt(F[0]);
            N[i + 1] = F[1];
            S[i + 1] = Integer.parseInt(F[2]);
        }
        WTPlace = P; WTNick = N; WTScore = S;
    }

    // ------------------------------------------------------------------ accounts

    /** ResultPOST "0" created, "1" nick taken, "2" not created. */
    public static void UsersCreateAc(TDiDUser U) {
        Ask(Users, "cmd", "create", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
                "country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR,
                "r01", U.R01, "r02", U.R02, "r03", U.R03, "r05", "" + U.R05, "r06", "" + U.R06);
    }

    /** Fills AcUser; ResultPOST "0", or "1" for an unknown nick or a wrong password. */
    public static void UsersReadAc(String Nick, String Pw) {
        String A = Ask(Users, "cmd", "readac", "nick", Nick, "pw", Pw);
        if (A == null || A.equals("1")) return;
        String[] L = A.split("\n", -1);
        if (L.length < 13 || !L[0].equals("0") || !IsInt(L[10]) || !IsInt(L[11]) || !IsInt(L[12])) { Fail(); return; }
        TDiDUser U = AcUser;
        U.Nick = Nick; U.Pw = Pw;
        U.EMail = L[1]; U.City = L[2]; U.Country1 = L[3]; U.Country2 = L[4]; U.Sex = L[5]; U.DateR = L[6];
        U.R01 = L[7]; U.R02 = L[8]; U.R03 = L[9];
        U.R04 = Integer.parseInt(L[10]); U.R05 = Integer.parseInt(L[11]); U.R06 = Integer.parseInt(L[12]);
        ResultPOST = "0";
    }

    public static String UsersReadKolAc() {
        String A = Ask(Users, "cmd", "kolac");
        if (A != null && !IsInt(A)) A = Fail();
        return A == null ? "-1" : A;
    }

    /** The account's licences, one char per game ("Y" licensed): games 1-80 when First, else 81-160. */
    public static String UsersReadLics(boolean First) {
        String A = Ask(Users, "cmd", "readlics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First ? "1" : "2");
        if (A != null && !A.matches("[YN]{80}")) A = Fail();
        return A == null ? "" : A;
    }

    public static void UsersSaveLics(String L, boolean First) {
        Ask(Users, "cmd", "savelics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First ? "1" : "2", "lics", L);
    }

    /** Whether game N (1-based, 81.. in the second part) is licensed to the account. */
    public static boolean IsOnLineLic(byte N, boolean First) {
        String L = UsersReadLics(First);
        int i = First ? N : N - 80;
        return WTGood && i >= 1 && i <= L.length() && L.charAt(i - 1) == 'Y';
    }

    /** The DiDs balance in ResultPOST. */
    public static void UsersReadDiDs() {
        String A = Ask(Users, "cmd", "readdids", "nick", AcUser.Nick, "pw", AcUser.Pw);
        if (A != null && !IsInt(A)) Fail();
    }

    /** Adds Delta to the balance (the server takes only debits); the new balance in ResultPOST. */
    public static void UsersSaveDiDs(int Delta) {
        String A = Ask(Users, "cmd", "savedids", "nick", AcUser.Nick, "pw", AcUser.Pw, "delta", "" + Delta);
        if (A != null && !IsInt(A)) Fail();
    }

    /** Place of Rating in the game's account table. */
    public static String UsersReadPlace(double Rating, String GameID) {
        String A = Ask(Users, "cmd", "readplace", "gameid", GameID, "rating", "" + Rating);
        if (A != null && !IsInt(A)) A = Fail();
        return A == null ? "-1" : A;
    }

    /** AcTop10[1..10] by rating, Nick "" for empty places. */
    public static void UsersReadTop10(String GameID) {
        String A = Ask(Users, "cmd", "top10", "gameid", GameID);
        if (A == null) return;
        String[] L = A.isEmpty() ? new String[0] : A.split("\n");
        TDiDTop10[] T = new TDiDTop10[11];
        for (int i = 0; i < 11; i++) T[i] = new TDiDTop10();
        try {
            for (int i = 0; i < L.length & i < 10; i++) {
                String[] F = L[i].split("\t", -1);
                T[i + 1].Nick = F[0];
                T[i + 1].Rating = Double.parseDouble(F[1]);
            }
        } catch (RuntimeException E) {
            Fail();
            return;
        }
        for (int i = 1; i <= 10; i++) AcTop10[i] = T[i];
    }
}
