// Stand-in for the game's server (the PHP scripts under GAMES.PHPPath), for tests and local runs only.
// It keeps everything in memory and answers exactly the requests ru.solberen.units.GAMES and MF0 make.
// As a licence server it always refuses: it never declares the game freeware. It stores a new licence
// only when the account's last debit since its last licence save paid the game's price.
// "java stubs/device/ru/solberen/stubs/GameServer.java [PORT]" (sh stubs/server.sh) runs it on its own.
package ru.solberen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scripts and commands (form field "cmd"), answers one value per line:
 * links.php: linkwt, linkstat, showadv, pay, demo;
 * wt.php: writeres, kols, top10;  stat.php: stat1, stat2, stat3, readstat;
 * users.php: create, readac, kolac, readlics, savelics, readdids, savedids, readplace, top10,
 * readgame, savegame. A refused or malformed request gets 403/400/404.
 */
public class GameServer {

    private static final String NoLics = "N".repeat(80);
    private static final int Price = 100; // DiDs a game's licence costs

    private static class Res { String Nick; int Score; String Date; }

    private static class Acc {
        Map<String, String> F = new HashMap<>();
        int DiDs, Paid; // Paid: DiDs of the last debit since the last licence save
        String[] Lics = {NoLics, NoLics};
        Map<String, double[]> Games = new HashMap<>(); // gameid -> kon, best, rating
    }

    private final HttpServer Http;
    private final Map<String, int[]> Stats = new HashMap<>();       // game -> starts, first, likes, games
    private final Map<String, List<Res>> Results = new HashMap<>(); // game -> world table
    private final Map<String, Acc> Accounts = new LinkedHashMap<>(); // lower-case nick -> account
    private boolean ShowAdv = true;

    private GameServer(int Port) throws IOException {
        Http = HttpServer.create(new InetSocketAddress("127.0.0.1", Port), 0);
        Http.createContext("/", this::Handle);
        Http.start();
    }

    /** Runs on 127.0.0.1 at the port given, 8015 by default, until it is stopped. */
    public static void main(String[] args) {
        GameServer S = start(args.length > 0 ? Integer.parseInt(args[0]) : 8015);
        System.out.println("game server at " + S.url() + " until stopped (Ctrl-C)");
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException E) {
            throw new UncheckedIOException(E);
        }
    }

    public int port() { return Http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { Http.stop(0); }

    public synchronized void creditDiDs(String nick, int amount) {
        Acc A = Accounts.get(Key(nick));
        if (A == null) throw new IllegalArgumentException("no account " + nick);
        A.DiDs += amount;
    }

    public synchronized void setShowAdv(boolean on) { ShowAdv = on; }

    private static String Key(String Nick) { return Nick.toLowerCase(Locale.ROOT); }

    private static String Clean(String S) { return S == null ? "" : S.replaceAll("[\t\r\n]", " "); }

    private void Handle(HttpExchange X) throws IOException {
        int Code = 200;
        String Out;
        try {
            if (!X.getRequestMethod().equals("POST")) throw new IllegalStateException();
            Map<String, String> F = new HashMap<>();
            for (String P : new String(X.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int i = P.indexOf('=');
                if (i > 0) F.put(URLDecoder.decode(P.substring(0, i), "UTF-8"), URLDecoder.decode(P.substring(i + 1), "UTF-8"));
            }
            String Path = X.getRequestURI().getPath();
            synchronized (this) { Out = Answer(Path.substring(Path.lastIndexOf('/') + 1) + " " + F.get("cmd"), F); }
            if (Out == null) { Code = 404; Out = "unknown request"; }
        } catch (SecurityException E) {
            Code = 403; Out = "refused";
        } catch (RuntimeException E) {
            Code = 400; Out = "bad request";
        }
        byte[] B = Out.getBytes(StandardCharsets.UTF_8);
        X.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        X.sendResponseHeaders(Code, B.length);
        try (OutputStream O = X.getResponseBody()) { O.write(B); }
    }

    private String Answer(String Req, Map<String, String> F) {
        String Game = F.getOrDefault("game", "");
        int[] St = Stats.computeIfAbsent(Game, G -> new int[4]);
        List<Res> Table = Results.computeIfAbsent(Game, G -> new ArrayList<>());
        switch (Req) {
            case "links.php linkwt": return "wt.php";
            case "links.php linkstat": return "stat.php";
            case "links.php showadv": return ShowAdv ? "1" : "0";
            case "links.php pay": return url() + "pay.php\n" + Price;
            case "links.php demo": return "0"; // no key in force: never freeware
            case "stat.php stat1":
                St[0] += Integer.parseInt(F.get("n"));
                St[1] += Integer.parseInt(F.get("first")) == 1 ? 1 : 0;
                return "0";
            case "stat.php stat2": St[2] += Integer.parseInt(F.get("n")); return "0";
            case "stat.php stat3": St[3] += Integer.parseInt(F.get("stat").split(",")[0]); return "0";
            case "stat.php readstat": return St[0] + "\n" + St[1] + "\n" + St[2] + "\n" + Table.size() + "\n" + St[3];
            case "wt.php writeres": {
                Res R = new Res();
                R.Nick = Clean(F.get("name"));
                R.Score = Integer.parseInt(F.get("score"));
                R.Date = LocalDate.now().toString();
                Table.add(R);
                return "" + Place(Table, R.Score);
            }
            case "wt.php kols": return "" + Kind(Table, F.get("kind")).size();
            case "wt.php top10": {
                List<Res> L = Kind(Table, F.get("kind"));
                L.sort((a, b) -> b.Score - a.Score); // stable: earlier first among equals
                StringBuilder B = new StringBuilder();
                for (int i = 0; i < L.size() & i < 10; i++)
                    B.append(i > 0 ? "\n" : "").append(Place(L, L.get(i).Score)).append('\t')
                            .append(L.get(i).Nick).append('\t').append(L.get(i).Score);
                return B.toString();
            }
            case "users.php create": {
                String Nick = Clean(F.get("nick"));
                if (Nick.isEmpty() || Clean(F.get("pw")).isEmpty()) return "2";
                if (Accounts.containsKey(Key(Nick))) return "1";
                Acc A = new Acc();
                for (Map.Entry<String, String> E : F.entrySet()) A.F.put(E.getKey(), Clean(E.getValue()));
                Accounts.put(Key(Nick), A);
                return "0";
            }
            case "users.php readac": {
                Acc A = Accounts.get(Key(F.getOrDefault("nick", "")));
                if (A == null || !A.F.get("pw").equals(F.get("pw"))) return "1";
                StringBuilder B = new StringBuilder("0");
                for (String N : new String[]{"email", "city", "country1", "country2", "sex", "dater", "r01", "r02", "r03"})
                    B.append('\n').append(A.F.getOrDefault(N, ""));
                return B + "\n" + A.DiDs + "\n" + A.F.getOrDefault("r05", "0") + "\n" + A.F.getOrDefault("r06", "0");
            }
            case "users.php kolac": return "" + Accounts.size();
            case "users.php readlics": return Auth(F).Lics[Part(F)];
            case "users.php savelics": {
                Acc A = Auth(F);
                String L = F.get("lics"), Was = A.Lics[Part(F)];
                if (!L.matches("[YN]{80}")) throw new IllegalArgumentException();
                int New = 0;
                for (int i = 0; i < 80; i++) if (L.charAt(i) == 'Y' & Was.charAt(i) != 'Y') New++;
                if (A.Paid < New * Price) throw new SecurityException(); // a licence is paid for first
                A.Lics[Part(F)] = L;
                A.Paid = 0;
                return "0";
            }
            case "users.php readdids": return "" + Auth(F).DiDs;
            case "users.php savedids": {
                Acc A = Auth(F);
                int D = Integer.parseInt(F.get("delta"));
                if (D > 0 || A.DiDs + D < 0) throw new SecurityException(); // DiDs are bought, not posted
                A.DiDs += D;
                A.Paid = -D;
                return "" + A.DiDs;
            }
            case "users.php readplace": return "" + RatingPlace(F.get("gameid"), Double.parseDouble(F.get("rating")));
            case "users.php top10": {
                String G = F.get("gameid");
                List<Acc> L = new ArrayList<>();
                for (Acc A : Accounts.values()) if (A.Games.containsKey(G)) L.add(A);
                L.sort((a, b) -> Double.compare(b.Games.get(G)[2], a.Games.get(G)[2]));
                StringBuilder B = new StringBuilder();
                for (int i = 0; i < L.size() & i < 10; i++)
                    B.append(i > 0 ? "\n" : "").append(L.get(i).F.get("nick")).append('\t').append(L.get(i).Games.get(G)[2]);
                return B.toString();
            }
            case "users.php readgame": {
                double[] R = Auth(F).Games.getOrDefault(F.get("gameid"), new double[3]);
                return (int) R[0] + "\n" + (int) R[1] + "\n" + R[2] + "\n" + RatingPlace(F.get("gameid"), R[2]);
            }
            case "users.php savegame":
                Auth(F).Games.put(F.get("gameid"), new double[]{Integer.parseInt(F.get("kon")),
                        Integer.parseInt(F.get("best")), Double.parseDouble(F.get("rating"))});
                return "0";
            default: return null;
        }
    }

    /** The account named by nick and pw, or a refusal. */
    private Acc Auth(Map<String, String> F) {
        Acc A = Accounts.get(Key(F.getOrDefault("nick", "")));
        if (A == null || !A.F.get("pw").equals(F.get("pw"))) throw new SecurityException();
        return A;
    }

    private static int Part(Map<String, String> F) { return F.get("part").equals("2") ? 1 : 0; }

    /** Results of today (kind 1) or all (kind 2). */
    private static List<Res> Kind(List<Res> T, String Kind) {
        List<Res> L = new ArrayList<>();
        String Today = LocalDate.now().toString();
        for (Res R : T) if (!"1".equals(Kind) || R.Date.equals(Today)) L.add(R);
        return L;
    }

    private static int Place(List<Res> T, int Score) {
        int P = 1;
        for (Res R : T) if (R.Score > Score) P++;
        return P;
    }

    private int RatingPlace(String G, double Rating) {
        int P = 1;
        for (Acc A : Accounts.values()) { double[] R = A.Games.get(G); if (R != null && R[2] > Rating) P++; }
        return P;
    }
}
