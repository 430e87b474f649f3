package com.pelvalix;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;
import com.library.BorderWork;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.SpecialMyImage;
import java.util.ArrayList;

/**
 * Gameplay screen. Board layout values are static, so every board drawn after init() uses the
 * geometry computed there.
 */
public class ScreenGamePlay extends InputAdapter implements Screen {

    public int SCORE;
    public int TIME, MOVES;

    public static float block, gap, startx, starty;
    public static int col, row;

    public Label labelScore, labelMoves, labelTarget, labelTime, labelNumber;

    public AssetManager manager;

    public ArrayList<String> alpos = new ArrayList<String>();
    public ArrayList<MyImage> alTotalObj = new ArrayList<MyImage>();

    public Image imgMovePanel;

    private Label labelCoin;
    private Image imgStar1, imgStar2, imgStar3;
    Group groupCommon, groupCollectBefore, groupObject, groupCollectAfter, groupBooster;

    /**
     * Builds one level's screen: loads its matrix, lays out the board, sets up the HUD for
     * GetMatrix.MODE, and fills alTotalObj. The board layout must come before the mode branches,
     * because they place pieces with startx, starty and gap.
     */
    private void init() {

        // Level index is WORLD * MAX + LEVEL. The label below numbers levels from 1 using WORLD *
        // 40 + LEVEL + 1.
        GetMatrix.getMatrixThings(FruitSplashLine.WORLD * FruitSplashLine.MAX + FruitSplashLine.LEVEL);
        groupBooster.setTouchable(Touchable.disabled);

        labelNumber.setText("LVL " + (FruitSplashLine.WORLD * 40 + FruitSplashLine.LEVEL + 1) + " ");

        if (GetMatrix.MODE == 1) {

            imgMovePanel = GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "ptime.png", 30.24f, 712, 60f, 20f, 1f, 1f, true, Touchable.disabled, "", manager);

        } else {
            imgMovePanel = GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "pmove.png", 30.24f, 712, 60f, 20f, 1f, 1f, true, Touchable.disabled, "", manager);

        }
        imgStar1 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 105.6f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);
        imgStar2 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 230.4f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);
        imgStar3 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 326.4f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);

        block = 54f;

        // This always evaluates to 0, so every gap term below vanishes and cells touch edge to
        // edge.
        gap = 0f / (col + 1);

        // Centres the board across a 480-wide screen. For example, with 8 columns: (480 - 432) / 2
        // = 24.
        startx = (480f - ((block * col) + (gap * (col + 1)))) / 2;

        float hgt = (block * row) + (gap * (row + 1));

        // boards with six or more rows are shifted down
        float shift = 0;

        if (row == 6) {
            shift = (0.46f * block) + (gap * 0.46f * (row - 5));
        } else if (row > 6) {
            shift = (0.86f * block) + (gap * 0.86f * (row - 5));
        }

        // Top edge of a board of height hgt centred on an 800-high screen. For example, with 9
        // rows: hgt = 486, so ctr = 486 + 157 = 643.
        float ctr = hgt + (800 - hgt) / 2;
        // Continuing the 9-row example: shift = 0.86 * 54 = 46.44, so starty = 643 - 54 - 46.44 +
        // 32.4 = 574.96. Rows are drawn downward from starty.
        starty = ctr - (block + ScreenGamePlay.gap) - shift + (block * 0.6f);

        BorderWork.border(GetMatrix.matrix, groupCommon, startx, starty, gap, block, manager);

        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {

                if (GetMatrix.matrix[i][j] > 0) {

                    // Tiles alternate in a checkerboard. A cell is dark when row + col is even.
                    // Cells with matrix value 0 or less get no tile.
                    if ((i + j) % 2 == 0) {
                        GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "dark.png", startx + block * j + (j + 1) * gap, starty - block * i - (i + 1) * gap, block, block, 1, 1, true, Touchable.disabled, "behind", manager);
                    } else {
                        GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "light.png", startx + block * j + (j + 1) * gap, starty - block * i - (i + 1) * gap, block, block, 1, 1, true, Touchable.disabled, "behind", manager);
                    }
                }
            }
        }

        labelCoin.setText("" + FruitSplashLine.COIN);
        labelScore.setText("" + SCORE);
        if (GetMatrix.MODE == 0) {

            System.out.println("inside mode 0");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setPosition(216f, 684f);
            labelTarget.setText("" + GetMatrix.TSCORE);

            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            labelTarget.setVisible(true);

        } else if (GetMatrix.MODE == 1) {

            System.out.println("inside mode 1");

            TIME = GetMatrix.TTIME;
            labelTime.setText("" + TIME);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setPosition(216f, 684f);

            labelMoves.setVisible(false);
            labelTime.setVisible(true);
            labelTarget.setVisible(true);

        } else if (GetMatrix.MODE == 2) {

            System.out.println("inside mode 2");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);

            labelTarget.setVisible(false);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "choco.png", 228f, 684f, block * 0.5f, block * 0.5f, 1f, 1f, true, Touchable.disabled, manager);
            // Shows how many remain, as target minus current, for the first goal only.
            // alCollectTSize and alCollectCrntSize must have at least one entry in modes 2, 3 and
            // 8.
            Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)), FruitSplashLine.fontPlayCollect, Color.WHITE, 216f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            // alCollectImg and alCollectLabel are appended together in every mode, so the same
            // index refers to one goal's icon and its count.
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            ArrayList<MyImage> alinnerimg = new ArrayList<MyImage>();
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {
                // Board positions are packed as row * 10 + col, so 34 is row 3, column 4. This
                // decoding only holds while the board has fewer than 10 columns.
                int startCollectY = GetMatrix.alTeddyPos.get(i) / 10;
                int startCollectX = GetMatrix.alTeddyPos.get(i) % 10;

                MyImage myImg = GetObjects.getMyImage(groupCollectBefore, startCollectY, startCollectX, GetMatrix.matrix[startCollectY][startCollectX], false, ScreenLoading.strPkg + "choco.png", startx + (block * (startCollectX)) + (startCollectX + 1) * gap, starty - (block * (startCollectY)) - ((startCollectY + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                alinnerimg.add(myImg);
            }
            // Adds one list per goal. Its entries follow the order of alTeddyPos.
            GetMatrix.alCollectImgInner.add(alinnerimg);
        } else if (GetMatrix.MODE == 3) {

            System.out.println("inside mode 3");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            labelTarget.setPosition(254.4f, 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "choco.png", 192f, 684f, block * 0.5f, block * 0.5f, 1f, 1f, true, Touchable.disabled, manager);
            Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            ArrayList<MyImage> alinnerimg = new ArrayList<MyImage>();
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {
                int startCollectY = GetMatrix.alTeddyPos.get(i) / 10;
                int startCollectX = GetMatrix.alTeddyPos.get(i) % 10;
                MyImage myImg = GetObjects.getMyImage(groupCollectBefore, startCollectY, startCollectX, GetMatrix.matrix[startCollectY][startCollectX], false, ScreenLoading.strPkg + "choco.png", startx + (block * (startCollectX)) + (startCollectX + 1) * gap, starty - (block * (startCollectY)) - ((startCollectY + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                alinnerimg.add(myImg);

            }
            GetMatrix.alCollectImgInner.add(alinnerimg);

        } else if (GetMatrix.MODE == 4) {

            System.out.println("inside mode 4");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            labelTarget.setPosition(254.4f, 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "teddy1.png", 192f, 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
            // In this mode the count starts at the number of pieces placed, not at target minus
            // current.
            Label label = GetObjects.getLabel(groupCollectAfter, "" + GetMatrix.alTeddyPos.size(), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {

                int startingPos = GetMatrix.alTeddyPos.get(i);
                // Collect types are stored offset by 6. The result is the piece's span in cells,
                // and the image is scaled to block * type on each side.
                int type = GetMatrix.alCollectType.get(i) - 6;

                System.out.println(" position and type " + startingPos + "  " + type);

                SpecialMyImage img3 = GetObjects.getSpecialMyImage(groupCollectBefore, startingPos / 10, startingPos % 10, type, ScreenLoading.strPkg + "teddy" + type + ".png", startx + (block * (startingPos % 10)) + ((startingPos % 10) + 1) * gap, starty - (block * (startingPos / 10)) - ((startingPos / 10 + 1) * gap), block * (type), block * (type), 1f, true, Touchable.disabled, manager);
                // alTeddyDetails follows the order of alTeddyPos.
                GetMatrix.alTeddyDetails.add(img3);
                // Each cell the piece covers, listed in img3.alpos with the same row * 10 + col
                // packing, gets its own teddyhide image.
                for (int i1 = 0; i1 < img3.alpos.size(); i1++) {
                    int num = img3.alpos.get(i1);
                    img3.alhideimg.add(GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg + "teddyhide.png", startx + (block * (num % 10)) + ((num % 10) + 1) * gap, starty - (block * (num / 10)) - ((num / 10 + 1) * gap), block, block, 1f, 1f, true, Touchable.disabled, manager));

                }

                System.out.println(" start pos and type " + startingPos + "  " + type + "   pos " + img3.alpos);

            }

        } else if (GetMatrix.MODE >= 5 && GetMatrix.MODE < 8) {

            System.out.println("inside mode 5");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            // The target label's x position shifts with the mode: 254.4 for mode 5, 268.8 for mode
            // 6, and 285.6 for mode 7.
            labelTarget.setPosition(480 * ((GetMatrix.MODE == 5) ? 0.53f : (GetMatrix.MODE == 6) ? 0.56f : 0.595f), 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            // Only one to three goal types get icons. Any other count adds no icon or label, so
            // alCollectImg stays empty for this level.
            if (GetMatrix.alCollectType.size() == 1) {
                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", 192f, 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            } else if (GetMatrix.alCollectType.size() == 2) {

                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    // Icons are spaced 48 px apart (480 * 0.1). With two goals they sit at x =
                    // 172.8 and 220.8.
                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", (172.8f) + (i * 480 * 0.1f), 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 165.6f + (i * 480 * 0.1f), 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            } else if (GetMatrix.alCollectType.size() == 3) {

                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", (146.40001f) + (i * 480 * 0.1f), 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 139.2f + (i * 480 * 0.1f), 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            }

        } else if (GetMatrix.MODE == 8) {

            System.out.println("inside mode 8");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            labelTarget.setPosition(254.4f, 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "lock2.png", 192f, 684f, block * 0.5f, block * 0.5f, 1f, 1f, true, Touchable.disabled, manager);
            Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            ArrayList<MyImage> alinnerimg = new ArrayList<MyImage>();
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {
                int startCollectY = GetMatrix.alTeddyPos.get(i) / 10;
                int startCollectX = GetMatrix.alTeddyPos.get(i) % 10;

                // Unlike modes 2 and 3, these overlays go into groupCollectAfter, not
                // groupCollectBefore.
                MyImage myImg = GetObjects.getMyImage(groupCollectAfter, startCollectY, startCollectX, GetMatrix.matrix[startCollectY][startCollectX], false, ScreenLoading.strPkg + "lock2.png", startx + (block * (startCollectX)) + (startCollectX + 1) * gap, starty - (block * (startCollectY)) - ((startCollectY + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                alinnerimg.add(myImg);
            }
            GetMatrix.alCollectImgInner.add(alinnerimg);
        } else if (GetMatrix.MODE == 9) {

            System.out.println("inside mode 9");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            labelTarget.setPosition(254.4f, 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "fill.png", 192f, 684f, block * 0.5f, block * 0.5f, 1f, 1f, true, Touchable.disabled, manager);
            Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            // Mode 9 shows only a counter. No per-cell overlay images are created.
            GetMatrix.alCollectLabel.add(label);
        }

        // alTotalObj is rebuilt in row-major order with exactly row * col entries. Empty cells
        // hold null, so the cell at (r, c) is at index r * col + c.
        alTotalObj.clear();
        // The loop variables shadow the static row and col fields, so the bounds read them through
        // this.
        for (int row = 0; row < this.row; row++) {
            for (int col = 0; col < this.col; col++) {
                if (GetMatrix.matrix[row][col] > 0) {
                    MyImage img = GetObjects.getMyImage(groupObject, row, col, GetMatrix.matrix[row][col], true, ScreenLoading.strPkg + GetMatrix.matrix[row][col] + ".png", startx + (block * (col)) + (col + 1) * gap, starty - (block * (row)) - ((row + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                    alTotalObj.add(img);
                } else {
                    alTotalObj.add(null);
                }

            }
        }
        // Runs only after every board piece has been created and indexed in alTotalObj.
        targetWork();

    }

}
