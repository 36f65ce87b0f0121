/*
 * Plays the 4 x 5 tile board through taps on cell centres and reads the results from the view's
 * tile array A. The tests cover marking a tile and moving it, the move and money counters, a full
 * solved game, the round trip to the rules page, and MakeMetka and MakeMove called directly.
 * board() writes the array as five rows separated by spaces, so a whole position compares as one
 * string.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends Screen {
    /**
     * The starting position as board() writes it, rows from top to bottom; the moves below show
     * that 0 is a free cell.
     */
    static final String START = "1223 1223 4556 4786 900a";

    /** A solution found by search under the game's own move rules, 90 moves: for each, the cell
     *  of the tile to mark and the free cell to tap, column then row. */
    static final String WIN = "1525131523133435433345443545333513432423231325233424443434353334234313331413242335154525"
            + "3435333434442333132311142111413143414442334331341131131123132523152525243515333543452343"
            + "2123412142414131434144423444243434352224212222321121131123133233313241314241444335453335"
            + "1333111421113121322241314341234322242123112113112313242315143515452533352343133314131514"
            + "25153424";

    void play() {
        menu(true);
        tap(240, 484);
    }

    /** A tap in the middle of the board's cell in column i, row j (from 1). */
    void cell(int i, int j) {
        // Cells are 92 pixels apart and the first centre is at 102, 117, so cell(3, 5) taps 286,
        // 485.
        tap(102 + (i - 1) * 92, 117 + (j - 1) * 92);
    }

    /** The board row by row, each tile by its code (10 as "a"). */
    String board() {
        StringBuilder b = new StringBuilder();
        // Radix 11 writes each code from 0 to 10 as one character, with 10 as a. A space follows
        // each row, and trim removes the one after the last row.
        for (int j = 1; j <= 5; j++, b.append(' ')) for (int i = 1; i <= 4; i++) b.append(Character.forDigit(v.A[i][j], 11));
        return b.toString().trim();
    }

    @Test
    public void playMarksATileMovesItOneOrTwoCellsAndRefusesWithTheBadSound() {
        play();
        // Choosing play opens mode 3 with the start position, no moves and 5000 in Geld.
        assertEquals(3, a.Mode);
        assertEquals(START, board());
        assertEquals(0, v.Moves);
        assertEquals(5000, v.Geld);
        // A pixel inside cell (1, 5), recorded so the test can see that marking the tile redraws
        // it.
        int tile9 = pixel(102, 485);
        // Cell (2, 1) holds code 2, below 7, so it cannot be marked: the bad sound plays and
        // IMetka stays 0.
        cell(2, 1);
        assertTrue(played(R.raw.click_bad));
        assertEquals(0, v.IMetka);
        cell(1, 5);
        assertTrue(played(R.raw.click_gut1));
        assertEquals(1, v.IMetka);
        assertEquals(5, v.JMetka);
        assertNotEquals(tile9, pixel(102, 485));
        // The marked tile 9 moves two cells right into the free cell (3, 5), which costs one move
        // and 1 of Geld.
        cell(3, 5);
        assertTrue(played(R.raw.click_gut2));
        assertEquals("1223 1223 4556 4786 009a", board());
        assertEquals(1, v.Moves);
        assertEquals(4999, v.Geld);
        // This tap marks tile 7 at (2, 4); the played call that follows only clears the sounds
        // heard so far.
        cell(2, 4);
        played(R.raw.click_bad);
        // Cell (1, 5) is free but not in line with the marked tile, so the bad sound plays and the
        // board stays as it was.
        cell(1, 5);
        assertTrue(played(R.raw.click_bad));
        assertEquals("1223 1223 4556 4786 009a", board());
        assertEquals(1, v.Moves);
        // The same mark then moves tile 7 one cell down into (2, 5).
        cell(2, 5);
        assertEquals("1223 1223 4556 4086 079a", board());
        assertEquals(2, v.Moves);
        assertEquals(4998, v.Geld);
    }

    @Test
    public void theSquareAtTheBottomCentreEndsTheGameAndMenuReturnsToTheMenuInDemo() {
        play();
        // Reads WIN two digits at a time, column then row, so its 360 digits make 180 taps: a mark
        // and a target for each of the 90 moves.
        for (int k = 0; k < WIN.length(); k += 2) cell(WIN.charAt(k) - '0', WIN.charAt(k + 1) - '0');
        assertTrue(v.Gotovo);
        assertTrue(played(R.raw.victory));
        assertEquals(90, v.Moves);
        // 4910 is 5000 less 1 for each of the 90 moves.
        assertEquals(4910, v.Geld);
        // After the win, tapping a cell marks nothing.
        cell(4, 3);
        assertEquals(0, v.IMetka);
        // In demo the menu button at 240, 773 opens no name form (findViewById finds no EditText)
        // and goes straight back to mode 1.
        tap(240, 773);
        assertEquals(1, a.Mode);
        assertNull(a.findViewById(R.id.EditText));
    }

    @Test
    public void theGamesRulesReturnToTheSameGameAndItsMenuToTheMainMenu() {
        play();
        cell(2, 4);
        cell(2, 5);
        // Opens the rules (mode 10) from the game. Their back button must return to the same game,
        // with its move count and position kept.
        tap(240, 726);
        assertEquals(10, a.Mode);
        tap(240, 757);
        assertEquals(3, a.Mode);
        assertEquals(1, v.Moves);
        // Tile 7 has moved down from (2, 4), so row 5 now reads 9, 7, 0, a.
        assertEquals("1223 1223 4556 4086 970a", board());
        tap(240, 773);
        assertEquals(1, a.Mode);
    }

    @Test
    public void onTheStartPositionOnlyTheSmallTilesMarkAndEachMovesOnlyInLineToAFreeCell() {
        play();
        for (int i = 1; i <= 4; i++)
            for (int j = 1; j <= 5; j++) {
                // Codes 7 and above are the small tiles. Each of them must take the mark, and a
                // second MakeMetka on the same cell clears it, leaving IMetka at 0.
                boolean small = v.A[i][j] >= 7;
                assertEquals("mark " + i + j, small, v.MakeMetka(i, j));
                if (small) assertTrue(v.MakeMetka(i, j) & v.IMetka == 0);
            }
        // another tile in the marked tile's row takes the mark
        assertTrue(v.MakeMetka(1, 5) & v.MakeMetka(4, 5) & v.IMetka == 4);
        // Clears the mark from (4, 5), so the table below starts with no tile marked.
        v.MakeMetka(4, 5);
        // marked tile, tapped free cell, move: 1 left, 3 right, 4 down, 11 and 13 two cells, 0 none
        int[][] moves = {{1, 5, 2, 5, 3}, {1, 5, 3, 5, 13}, {4, 5, 3, 5, 1}, {4, 5, 2, 5, 11},
                {2, 4, 2, 5, 4}, {2, 4, 3, 5, 0}, {3, 4, 3, 5, 4}, {3, 4, 2, 5, 0}};
        for (int[] m : moves) {
            // Each row marks the tile, checks the code that MakeMove returns, then unmarks it. The
            // board still equals START at the end, so MakeMove leaves the tiles where they were.
            v.MakeMetka(m[0], m[1]);
            assertEquals("move " + m[0] + m[1] + m[2] + m[3], m[4], v.MakeMove((byte) m[2], (byte) m[3]));
            v.MakeMetka(m[0], m[1]);
        }
        assertEquals(START, board());
    }
}
