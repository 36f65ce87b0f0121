package ru.solberen.mega15;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * View holding the board grid A and the marked block. Cell codes as the tests read them: 0 is
     * empty; 1, 3, 4 and 6 fill two cells side by side in one row; 5 fills two cells stacked in
     * one column; 2 fills a 2x2 square; 7 to 10 fill one cell. A block is addressed by its anchor,
     * the cell with the lowest row and column.
     */
    public class GraphicsView extends View {
        /**
         * IMetka and JMetka hold the anchor of the marked block. 0 in both means nothing is
         * marked, so a block anchored in row 0 or column 0 can never be marked.
         */
        byte IMetka;
        byte JMetka;

        /**
         * A is indexed [row][column]. The reads reach rows up to 6 and columns up to 7 (for
         * example A[i+2] with anchor row 4), so the grid must be at least 7 by 8.
         */
        byte[][] A;

        // Marks the block under the given cell, or unmarks it when it is already marked;
        // returns false when the mark did not change.
        public boolean MakeMetka(int I, int J){
            boolean Run = true;
            int i = 0;
            int j = 0;
            boolean Can;
            boolean Ok;
            // Only taps in rows 1-4 and columns 1-5 are examined. Any other tap leaves i and j at
            // 0, and the method returns false. The & operator does not short-circuit, so every
            // neighbour index is read whatever A[I][J] holds. The tests run in order, and a later
            // match overwrites i and j.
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
                // Taking the cell above as the anchor gives i = 0 when I = 1, which the code later
                // treats as no block.
                if(((A[I][J] == 5) &(A[I-1][J+0] == 5))==true) {i= I-1; j=J+0;}

                //6 Block Check
                Can = (A[I][J] == 2);Can &= (A[I-1][J+0] == 2);      Can &= (A[I-1][J-1] == 2); Can &= (A[I+0][J-1] == 2);if(Can==true) {i= I-1; j=J-1;}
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
            // Each test pairs the block's code with the cells it would slide into. For example, a
            // code-5 block anchored at (2,3) can move down only if A[4][3] is 0.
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

            // A new mark is taken only when both the anchor row and column differ from the current
            // mark. The mark is cleared only when both match. Either way the block must be able to
            // move, otherwise Run becomes false. The first mark always passes the row and column
            // test, because a found anchor is never 0.
            Ok = (j!=0)&(i!=0)&(IMetka!=i);
            if((JMetka!=j)&(Ok==true)&(Can==true)){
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

            return Run;
        }

        // Returns the move code for the marked block: 1-4 one cell towards lower row, lower column,
        // higher row, higher column; 11-14 the same directions two cells; 0 when no move applies.
        public byte MakeMove(byte i, byte j){
            //Direct Moving
            int ii = IMetka;
            // Call this only while a block is marked. With IMetka at 0, A[ii - 1] is index -1,
            // which throws. (i, j) is the tapped cell. Every test runs, and the last one that
            // holds decides the result.
            int jj = JMetka;
            int i1 = ii-2;
            int j1 = jj-2;
            int i2 = ii+3;
            int j2 = jj+3;
            byte Can=0;
            boolean Ok;
            // The clamps keep the two-cell reads inside the array at the edges. For example, ii =
            // 1 gives i1 = -1, which becomes 0 and reads row 0. jj = 5 gives j2 = 8, which becomes
            // 7.
            if(i1==-1){i1=0;}
            if(j1==-1){j1=0;}
            if(i2==7){i2=6;}
            if(j2==8){j2=7;}

            //1 Block Moves
            Ok = (A[ii][jj] == 1);
            Ok = Ok | (A[ii][jj] == 3);
            Ok = Ok | (A[ii][jj] == 4);
            Ok = Ok | (A[ii][jj] == 6);
            Ok = Ok & (A[ii - 1][jj+0] == 0);
            Ok = Ok & (A[ii - 1][jj+1] == 0);
            // Up and down moves of a side-by-side block ignore the tap. If both are free, the code
            // 3 test below overrides this one.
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
            // Sideways moves of this block need the tap on the cell being entered: jj-1 or jj-2 to
            // the left, jj+2 or jj+3 to the right.
            Ok = Ok & (j==jj-1)&(i==ii+0); //M
            if (Ok == true) {
                Can = 2;
            }
            Ok = (A[ii][jj] == 1);//N
            Ok = Ok | (A[ii][jj] == 3);//N
            Ok = Ok | (A[ii][jj] == 4);//N
            Ok = Ok | (A[ii][jj] == 6);//N
            Ok = Ok & (A[ii + 0][jj - 1] == 0);//N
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
            Ok = Ok & (A[ii + 0][j2] == 0);
            Ok = Ok & (j==jj+3)&(i==ii+0);//M
            if (Ok == true) {
                Can = 14;
            }
            //2 Block Moves
            Ok = (A[ii][jj] == 5);//N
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
            // For example, a code-5 block anchored at (2,3) with a tap at (4,3) returns 3 if
            // A[4][3] is 0. A tap at (5,3) returns 13 if A[5][3] is also 0.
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
            // Sideways moves of the stacked block ignore the tap. If both sides are free, 4 wins.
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
            // This two-cell check reads A[ii + 2] directly instead of the clamped i2.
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
            // The square moves without regard to the tap. When several sides are free, the later
            // test wins: 4 over 3 over 2 over 1.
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

            // 0 when no test holds, including a tap on a cell that no tap-checked move expects.
            return Can;
        }
    }
}
