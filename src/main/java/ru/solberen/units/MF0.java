package ru.solberen.units;

/**
 * The account's record for this game (rounds, best score, rating, place), read from and saved to
 * the game's server through GAMES ("users.php", cmd readgame / savegame). WTGood tells whether
 * the last of these calls got an answer.
 */
public class MF0 {

    /** One game record of an account. */
    public static class TGame15 {
        public int Kon, Best, Place;
        public double Rating;
    }

    public static int Index = 15;
    public static boolean WTGood;
    public static TGame15 AcGame = new TGame15();

    /** Fills AcGame from the server; AcGame stays as it was when there is no answer. */
    public static void UsersReadGame15(String Nick, String Pw, String GameID) {
        String A = GAMES.Post("users.php", "cmd", "readgame", "nick", Nick, "pw", Pw, "gameid", GameID);
        WTGood = false;
        if (A == null) return;
        try {
            String[] L = A.split("\n", -1);
            int K = Integer.parseInt(L[0]), B = Integer.parseInt(L[1]), P = Integer.parseInt(L[3]);
            double R = Double.parseDouble(L[2]);
            AcGame.Kon = K; AcGame.Best = B; AcGame.Rating = R; AcGame.Place = P;
            WTGood = true;
        } catch (RuntimeException E) {
            // a malformed answer counts as none
        }
    }

    public static void UsersSaveGame15(String Nick, String Pw, String GameID, TGame15 G) {
        String A = GAMES.Post("users.php", "cmd", "savegame", "nick", Nick, "pw", Pw, "gameid", GameID,
                "kon", "" + G.Kon, "best", "" + G.Best, "rating", "" + G.Rating);
        WTGood = "0".equals(A);
    }
}
