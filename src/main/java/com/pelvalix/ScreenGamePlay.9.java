package com.pelvalix;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import java.util.ArrayList;
import java.util.Collections;

public class ScreenGamePlay extends InputAdapter implements Screen {
    public static int row, col;
    public static float startx, starty, block, gap;
    public ArrayList<String> alpos;

    public Interpolation interpolationCommon;
    public ArrayList<MyImage> alHint, alShufflingImg;

    Group groupCommon, groupObject, groupExtra;
    Group groupExit, groupPass;
    Actor actor;

    public Stage stage;

    private Stage bgStage;

    boolean isBackPressed;

    public AssetManager manager;

    /**
     * Plays up to three stars in turn. Each starts at scale 2 and settles to 1 with a full turn in
     * 0.25 seconds, and the next star starts only when the previous one finishes. An n of 1 or
     * less shows one star, 2 shows two, and 3 or more shows three.
     */
    public void starAction(final int n) {
        if (!FruitSplashLine.isSoundPause)
            FruitSplashLine.soundStar.play();
        final Image imgStar = GetObjects.getImage(groupPass, ScreenLoading.strPkg + "ss0.png", 124.799995f, 432.00003f, 64.8f, 64.32f, 0, 0, true, Touchable.disabled, manager);
        imgStar.setScale(2);
        imgStar.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1, 1, 0.25f, Interpolation.bounce), Actions.rotateBy(360, 0.25f, Interpolation.elastic))
                , Actions.run(new Runnable() {
            @Override
            public void run() {

                if (n > 1) {
                    if (!FruitSplashLine.isSoundPause)
                        FruitSplashLine.soundStar.play();

                    final Image imgStar = GetObjects.getImage(groupPass, ScreenLoading.strPkg + "ss1.png", 194.4f, 432.00003f, 86.4f, 86.4f, 0, 0, true, Touchable.disabled, manager);
                    imgStar.setScale(2);
                    imgStar.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1, 1, 0.25f, Interpolation.bounce), Actions.rotateBy(360, 0.25f, Interpolation.elastic))
                            , Actions.run(new Runnable() {
                        @Override
                        public void run() {

                            if (n > 2) {
                                if (!FruitSplashLine.isSoundPause)
                                    FruitSplashLine.soundStar.play();
                                final Image imgStar = GetObjects.getImage(groupPass, ScreenLoading.strPkg + "ss2.png", 285.6f, 432.00003f, 64.8f, 64.32f, 0, 0, true, Touchable.disabled, manager);


                                imgStar.setScale(2);
                                imgStar.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1, 1, 0.25f, Interpolation.bounce), Actions.rotateBy(360, 0.25f, Interpolation.elastic))
                                        , Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                })));
                            }
                        }
                    })));
                }
            }
        })));
    }

    public ArrayList<ArrayList<String>> alposList;

    // Collects groups of at least three connected cells (including diagonals) with the same value
    // and picks one of them at random as the hint.
    public int hint() {

        alposList.clear();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                // alpos is one shared buffer, reused for each start cell.
                alpos.clear();
                int k = GetMatrix.matrix[i][j];
                if (k > 0) {
                    // Cells are coded as the row digit followed by the column digit, and the loop
                    // below decodes them with /10 and %10, so this only round-trips while row and
                    // col stay at or below 10. Example: cell (3,2) becomes "32", parsed to 32,
                    // giving r=3 and c=2; cell (0,5) becomes "05", which parses to 5 and still
                    // decodes to r=0, c=5.
                    alpos.add("" + i + "" + j);
                    // alpos grows while this loop runs, and size() is read on every pass, so this
                    // is a breadth-first flood over equal values. The contains checks stop a cell
                    // from being queued twice, which is what lets the loop end.
                    for (int l = 0; l < alpos.size(); l++) {
                        int p = Integer.parseInt(alpos.get(l));
                        int r = p / 10;
                        int c = p % 10;

                        // In MODE 8 a cell listed in alTeddyPos is never expanded from and never
                        // added as a neighbour; alTeddyPos is checked with the same r*10+c number.
                        if (GetMatrix.matrix[r][c] > 0 && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains(p)))) {//right
                            if ((c + 1) < col) {
                                if (k == GetMatrix.matrix[r][c + 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains(r * 10 + (c + 1)))) && !alpos.contains("" + r + "" + (c + 1))) {
                                    alpos.add("" + r + "" + (c + 1));
                                }
                            }
                            //left
                            if ((c - 1) >= 0) {
                                if (k == GetMatrix.matrix[r][c - 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains(r * 10 + (c - 1)))) && !alpos.contains("" + r + "" + (c - 1))) {
                                    alpos.add("" + r + "" + (c - 1));
                                }
                            }
                            //bottom
                            if ((r + 1) < row) {
                                if (k == GetMatrix.matrix[r + 1][c] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r + 1) * 10 + c))) && !alpos.contains("" + (r + 1) + "" + c)) {
                                    alpos.add("" + (r + 1) + "" + c);
                                }
                            }
                            //top
                            if ((r - 1) >= 0) {
                                if (k == GetMatrix.matrix[r - 1][c] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r - 1) * 10 + c))) && !alpos.contains("" + (r - 1) + "" + c)) {
                                    alpos.add("" + (r - 1) + "" + c);
                                }
                            }

                            if ((c + 1) < col && (r - 1) >= 0) {
                                if (k == GetMatrix.matrix[r - 1][c + 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r - 1) * 10 + (c + 1)))) && !alpos.contains("" + (r - 1) + "" + (c + 1))) {
                                    alpos.add("" + (r - 1) + "" + (c + 1));
                                }
                            }

                            if ((r + 1) < row && (c - 1) >= 0) {
                                if (k == GetMatrix.matrix[r + 1][c - 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r + 1) * 10 + (c - 1)))) && !alpos.contains("" + (r + 1) + "" + (c - 1))) {
                                    alpos.add("" + (r + 1) + "" + (c - 1));
                                }
                            }
                            if ((r - 1) >= 0 && (c - 1) >= 0) {
                                if (k == GetMatrix.matrix[r - 1][c - 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r - 1) * 10 + (c - 1)))) && !alpos.contains("" + (r - 1) + "" + (c - 1))) {
                                    alpos.add("" + (r - 1) + "" + (c - 1));
                                }
                            }
                            if ((r + 1) < row && (c + 1) < col) {
                                if (k == GetMatrix.matrix[r + 1][c + 1] && ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos.contains((r + 1) * 10 + (c + 1)))) && !alpos.contains("" + (r + 1) + "" + (c + 1))) {
                                    alpos.add("" + (r + 1) + "" + (c + 1));
                                }
                            }

                        }
                    }

                    // Every member of a group seeds its own flood and finds the same cells, so a
                    // group of three or more is compared with the stored groups by size and
                    // membership before it is kept.
                    if (alpos.size() > 2) {
                        boolean condition_flag = false;
                        for (int t = 0; t < alposList.size(); t++) {
                            ArrayList<String> a = alposList.get(t);
                            if (a.size() == alpos.size()) {
                                for (int ii = 0; ii < alpos.size(); ii++) {
                                    if (!a.contains(alpos.get(ii))) {
                                        condition_flag = false;
                                        break;
                                    } else {
                                        condition_flag = true;
                                    }
                                }
                            }
                        }
                        // A copy is stored because alpos is cleared for the next start cell.
                        if (!condition_flag)
                            alposList.add(new ArrayList<String>(alpos));
                    }
                }
            }
        }
        // When no group exists this returns 0 and leaves alHint as the previous call filled it, so
        // alHint should only be read after a return of 1.
        if (alposList.size() > 0) {
            alHint.clear();
            int r = FruitSplashLine.randomObj.nextInt(alposList.size());
            ArrayList<String> alTemp1 = alposList.get(r);

            // With help enabled, help steps 0 and 3 replace the random pick with the fixed cells
            // (3,2),(3,3),(3,4) and (1,2),(2,2),(3,2). The replacement edits the list held in
            // alposList, which is cleared on the next call.
            if (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 0) {
                alTemp1.clear();
                alTemp1.add("" + 3 + "" + 2);
                alTemp1.add("" + 3 + "" + 3);
                alTemp1.add("" + 3 + "" + 4);
            } else if (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 3) {
                alTemp1.clear();
                alTemp1.add("" + 1 + "" + 2);
                alTemp1.add("" + 2 + "" + 2);
                alTemp1.add("" + 3 + "" + 2);
            }
            // alHint keeps the order of the group's cells. Each cell takes the first MyImage whose
            // i and j match it, and a cell with no matching image adds nothing.
            for (int j = 0; j < alTemp1.size(); j++) {
                for (int i = 0, size = groupObject.getChildren().size; i < size; i++) {
                    if (groupObject.getChildren().get(i) instanceof MyImage) {
                        MyImage img = (MyImage) groupObject.getChildren().get(i);
                        if (alTemp1.get(j).equals("" + img.i + "" + img.j)) {
                            alHint.add(img);
                            break;
                        }
                    }
                }
            }
            return 1;
        } else {
            return 0;
        }
    }

    public void shuffling() {

        alShufflingImg.clear();
        final Image img = GetObjects.getImage(groupExtra, ScreenLoading.strPkg + "shuffle.png", 120.0f, 360.0f, 240.0f, 80.0f, 0, 1, true, Touchable.disabled, manager);
        // The banner's grow, hold and shrink take 0.3 + 0.4 + 0.3 = 1 second, the same as the tile
        // moves below, and then it removes itself.
        img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.30f, Interpolation.swing), Actions.delay(0.4f), Actions.scaleTo(0, 1, 0.30f, Interpolation.swing), Actions.removeActor()));
        for (int i = 0; i < groupObject.getChildren().size; i++) {
            Actor act = groupObject.getChildren().get(i);
            if (act instanceof MyImage) {
                alShufflingImg.add((MyImage) groupObject.getChildren().get(i));
            }
        }
        Collections.shuffle(alShufflingImg);
        System.out.println(" shuffling time " + alShufflingImg.size());
        // Images are dealt to the occupied cells in row-major order, and each cell takes that
        // image's value into the matrix; cells holding 0 stay empty. There must be at least as
        // many MyImage children as occupied cells, or get(0) throws once the list runs out.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (GetMatrix.matrix[i][j] > 0) {
                    MyImage img1 = alShufflingImg.get(0);
                    GetMatrix.matrix[i][j] = img1.value;
                    img1.i = i;
                    img1.j = j;
                    // This uses the same grid geometry as the layout: x = startx + j*block +
                    // (j+1)*gap, and y drops by block + gap for each row. Example: startx 10,
                    // block 60, gap 4 and j 2 give x = 10 + 120 + 12 = 142.
                    img1.addAction(Actions.moveTo(startx + (j) * block + (j + 1) * gap, starty - (i) * block - (i + 1) * gap, 1, interpolationCommon));
                    alShufflingImg.remove(0);
                }
            }
        }
        // This runs only after every matrix cell and every image's i and j have been rewritten.
        changetotalobjectarraylist();
    }

    public void backbuttonwork() {
        // The pause panel opens only when neither this panel nor the pass panel is showing, so
        // repeated back presses do not stack panels. Touch on groupCommon and groupObject stays
        // off until a button closes the panel.
        if (groupExit == null && groupPass == null) {
            groupExit = new Group();
            this.stage.addActor(groupExit);
            groupExit.setPosition(0, 0);
            groupExit.setTouchable(Touchable.enabled);
            groupCommon.setTouchable(Touchable.disabled);
            groupObject.setTouchable(Touchable.disabled);
            final Image imgbg = GetObjects.getImage(groupExit, ScreenLoading.strPkg + "transparent.png", 0.0f, 0.0f, 480.0f, 800.0f, 1, 1, false, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "panelbase.png", 96.0f, 232.0f, 288.0f, 336.0f, 1, 1, true, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "paused.png", 144.0f, 514.4f, 192.0f, 33.6f, 1, 1, true, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "music.png", 153.59999f, 436.0f, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "music", manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "sound.png", 153.59999f, 372.0f, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "sound", manager);

            // The toggle's starting image and name follow the current pause flags, so a paused
            // state shows the off image with the name "moff" or "soff".
            GetObjects.getImage(groupExit, (ScreenLoading.strPkg + (FruitSplashLine.isMusicPause ? "off" : "on") + ".png"), 232.8f, 439.2f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isMusicPause ? "moff" : "mon"), manager);

            GetObjects.getImage(groupExit, (ScreenLoading.strPkg + (FruitSplashLine.isSoundPause ? "off" : "on") + ".png"), 232.8f, 373.6f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isSoundPause ? "soff" : "son"), manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "home.png", 129.6f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "home", manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "retry.png", 211.2f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "retry", manager);
            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "play.png", 297.6f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "play", manager);

            // Moving to the group's current position acts as a 0.08-second pause. The listener is
            // attached only after it, so taps during the opening are not handled.
            groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.08f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    imgbg.setVisible(true);
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float xx, float yy, int pointer, int button) {
                            // Only the first pointer is handled. Because hit respects
                            // touchability, the disabled background and panel images are never
                            // returned here.
                            if (pointer == 0) {
                                final Actor actor = groupExit.hit(xx, yy, true);
                                if (actor != null) {
                                    if (!FruitSplashLine.isSoundPause)
                                        FruitSplashLine.soundClick.play();
                                    // The button's action runs after its 0.2-second press bounce:
                                    // 0.1 seconds down and 0.1 seconds back.
                                    actor.addAction(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.1f, Interpolation.bounce), Actions.scaleTo(1, 1, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("home".equals(actor.getName())) {
                                                groupCommon.setTouchable(Touchable.enabled);
                                                // The screen swap happens while the stage is faded
                                                // out. The same stage and bgStage are handed on, so
                                                // the fadeIn that follows restores them for the next
                                                // screen. groupExit is set to null so the panel can
                                                // open again.
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.31f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        FruitSplashLine.gameObj.setScreen(new ScreenLevelPage(stage, manager, bgStage));
                                                        isBackPressed = false;
                                                        groupExit.clear();
                                                        groupExit.remove();
                                                        groupExit = null;
                                                    }
                                                }), Actions.fadeIn(0.3f)));
                                            } else if ("retry".equals(actor.getName())) {
                                                groupCommon.setTouchable(Touchable.enabled);
                                                // The board is reset with clean, boosterupdate and
                                                // init, in that order, while the stage is faded out.
                                                // Touch is restored to childrenOnly, so the groups
                                                // pass touches to their children instead of taking
                                                // them themselves.
                                                stage.addAction(Actions.sequence(Actions.fadeOut(0.31f), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        groupExit.clear();
                                                        groupExit.remove();
                                                        groupExit = null;
                                                        groupCommon.setTouchable(Touchable.childrenOnly);
                                                        groupObject.setTouchable(Touchable.childrenOnly);
                                                        clean();
                                                        boosterupdate();
                                                        init();
                                                        isBackPressed = false;
                                                    }
                                                }), Actions.fadeIn(0.3f)));

                                            } else if ("play".equals(actor.getName())) {
                                                imgbg.setVisible(false);
                                                groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.05f, Interpolation.swing), Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        groupExit.clear();
                                                        groupExit.remove();
                                                        groupExit = null;
                                                        isBackPressed = false;
                                                        groupCommon.setTouchable(Touchable.enabled);
                                                        // This call overrides the line above, so the group
                                                        // ends at childrenOnly, the same as after a retry.
                                                        groupCommon.setTouchable(Touchable.childrenOnly);
                                                        groupObject.setTouchable(Touchable.childrenOnly);
                                                    }
                                                })));

                                            } else if ("son".equals(actor.getName())) {
                                                // The name is switched together with the texture so
                                                // the next tap on the same image takes the opposite
                                                // branch. The star and click sounds check this flag
                                                // before they play.
                                                actor.setName("soff");
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg + "off.png"))));
                                                FruitSplashLine.isSoundPause = true;
                                            } else if ("soff".equals(actor.getName())) {
                                                actor.setName("son");
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg + "on.png"))));
                                                FruitSplashLine.isSoundPause = false;
                                            } else if ("mon".equals(actor.getName())) {
                                                actor.setName("moff");
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg + "off.png"))));
                                                FruitSplashLine.isMusicPause = true;
                                                FruitSplashLine.music.pause();
                                            } else if ("moff".equals(actor.getName())) {
                                                actor.setName("mon");
                                                ((Image) actor).setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg + "on.png"))));
                                                FruitSplashLine.isMusicPause = false;
                                                FruitSplashLine.music.play();
                                            }

                                        }
                                    })));
                                }
                            }
                            // Returning false leaves the touch unclaimed, so this listener
                            // receives no touchUp or drag for it.
                            return false;
                        }
                    });
                }
            })));

        }
    }

}
