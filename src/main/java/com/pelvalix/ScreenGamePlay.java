/*
 * Runs one level of a drag-to-connect fruit puzzle on a libGDX stage. show() loads textures and
 * the HUD, init() lays out the level grid from GetMatrix, and targetWork() shows the goal panel;
 * when that panel ends, boosters, hints and the drag listener are enabled. A released chain passes
 * through groupObjectTouchUpWork (score, goals, stripes) and spriteontouchup (removal), then the
 * shift and fill methods, and finally isLevelPassFailNothing, whose verdict passFailWork turns
 * into a bonus phase or the result panel. GetMatrix.matrix and the row-major alTotalObj list must
 * describe the same cells. A cell value keeps the fruit kind in its units digit and a stripe type
 * in its tens digit.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.renrarel.FruitSplashLine;
import com.library.BorderWork;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ParticleEffectActor;
import com.library.ProgressBar;
import com.library.SharkAnimation;
import com.library.SingleSheetAnimation;
import com.library.SpecialMyImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Gameplay screen. Board layout values are static, so every board drawn after init() uses the
 * geometry computed there. It judges the level result and, once it is decided, shows the bonus
 * phase and then the win or lose panel.
 * The screen is also an InputAdapter and is installed ahead of the stage in show().
 */
public class ScreenGamePlay extends InputAdapter implements Screen{
	/**
	 * Seconds per frame, used to size delays. Every row of regionFruit has 6 entries, so
	 * regionFruit[k].length * animTime is 0.42 s. That is both the gap between removals and the
	 * wait before shifting starts.
	 */
	public final float animTime = 0.07f ;
	/**
	 * Swing interpolation with tension 1, shared as interpolationCommon by the tile drop, the
	 * refill drop and the shuffle moves.
	 */
	public static final Interpolation.Swing myswing = new Interpolation.Swing(1.0f);
	public Interpolation interpolationCommon = myswing ;

	
	/**
	 * The constructor adds these layers to the stage in this order, so each draws above the ones
	 * before it: HUD and backdrop, under-board overlays, tiles, effects, over-board overlays,
	 * boosters, goal panel, help. groupPass and groupExit are added later at runtime, so they draw
	 * above all of them.
	 */
	Group groupCommon ,groupCollectBefore,groupObject,groupExtra,groupCollectAfter,groupBooster,groupTarget,groupHelp;
	/**
	 * Index into all of the next object spriteontouchup removes; it is reset to 0 before each
	 * removal run.
	 */
	int actcount = 0 ;
	/**
	 * Static bar whose fill is set from score or collect progress; its ratio opens the three
	 * flowers in progressbarFlower.
	 */
	private static ProgressBar progressBar ;
	/**
	 * Actor that hosts the repeated removal action of spriteontouchup; it is created on first use
	 * and then reused.
	 */
	Actor actor ;
	/**
	 * Timer host for delayed runnables: the 3 s hint pulse, the shift and fill call after
	 * removals, and the music restart after a result sound. removeActionsOnHintObjects clears
	 * every action on it, not only the hint timer.
	 */
	public  Actor dummyActor ;
	private Label labelCoin ;
	Group groupPass,groupExit; 
	boolean isStarAppeared;
	/**
	 * Moves left, current score and seconds left. SCORE grows only through increaseScoreSlowly,
	 * and TIME counts down only in mode 1 and in the bonus phase.
	 */
	public int MOVES , SCORE  , TIME ;
	public Label labelNumber ;
	public Image imgMovePanel,imgTransparent ;
	/**
	 * Scratch list for hint(). Each cell is a string of the row digit followed by the column
	 * digit, e.g. "34" for row 3, column 4. alposList keeps each distinct group of three or more
	 * found in one scan.
	 */
	public ArrayList<String> alpos = new ArrayList<>();
	public ArrayList<ArrayList<String>> alposList = new ArrayList<ArrayList<String>>();
	/**
	 * Tiles gathered for one shuffle; they are taken off the front as they are placed.
	 */
	public ArrayList<MyImage> alShufflingImg = new ArrayList<>();
	/**
	 * Unstriped tiles still free to receive a stripe during the bonus phase; each pick is removed,
	 * so no tile is chosen twice.
	 */
	ArrayList<MyImage> almovebonus = new ArrayList<>();
	/**
	 * Bonus ticks done so far in automaticwork, compared with ntimes to find the last tick.
	 */
	int movebonuscounter;
	public AssetManager manager ;
	public  Label labelMoves , labelScore ,labelTime , labelTarget ;
    public TextureRegion regionStar[] , regionHammer[] ;
    public TextureRegion regionFruit[][] ;
    /**
     * Grid size of the loaded level, set in init() from GetMatrix.matrix.
     */
    public static int  row, col;
    /**
     * Three frames for the row-stripe animation, r0 to r2; regionc holds the column-stripe frames.
     * makeAnimation gets regionc when value / 10 is 2 and regionr otherwise.
     */
    public static TextureRegion[] regionr;

	public static TextureRegion[] regionc;
	/**
	 * Tile size, board origin and spacing, set in init(). Cell (i, j) has its lower-left corner at
	 * x = startx + block * j + gap * (j + 1), y = starty - block * i - gap * (i + 1). Row 0 is the
	 * top row and y falls as i grows. gap works out to 0.
	 */
	public static float block ,startx , starty ,gap;
    /**
     * Empty cells still to refill. isShiftingHappens counts them and filling decrements the count;
     * the refill made while it is 1 carries the end-of-turn callback.
     */
    public int fillingCounter ;
    /**
     * Tiles that will move down. isShiftingHappens counts them, and calculateShiftingFilling
     * decrements the count as each move starts.
     */
    public int shiftCounter  ;
	/**
	 * Copy of the matrix on which isShiftingHappens simulates the drop without touching the real
	 * board.
	 */
	public  int tempMatrix [][] ;
	/**
	 * alCrntObj is the dragged chain in order. alTotalObj holds every tile in row-major order,
	 * with null for empty cells. alLine holds the connector sprites, alTouchEligibleObject the
	 * tiles the drag may reach next, alBalImg the stripe candidates and alHint the tiles of the
	 * current hint. Only alHint is created here; show() creates the rest before init() runs.
	 */
	public ArrayList<MyImage> alCrntObj ,alTotalObj  , alLine , alTouchEligibleObject ,alBalImg ,alHint = new ArrayList<>();
	
	/**
	 * isBackPressed refuses the pause menu and a second bonus while a menu, bonus or result is in
	 * progress. isgamepause stops stage.act in render. istargetgone records that the goal panel
	 * has started to leave.
	 */
	boolean isBackPressed ,  isgamepause  , istargetgone ;
	/**
	 * alrowspr and alcolspr are the row and column stripes that fire in the current chain, used
	 * for the sweep visuals. all is the chain plus every tile those stripes sweep; it is what gets
	 * scored, collected and removed.
	 */
	private ArrayList<MyImage> alrowspr = new ArrayList<>() , alcolspr = new ArrayList<>() , all = new ArrayList<>() ;
	public Stage stage ;
	private Image imgHand;
	private Label labelHelp;
	/**
	 * y of the booster row.
	 */
	float fboosty ;
	private Image[] boosterLockImg;
	private Label[] boosterLabel;
	private Image[] boosterBackPanelImg;
	/**
	 * Set when the level passed was the highest open one, so the result panel plays the five-coin
	 * reward.
	 */
	boolean ispasscoinaction = false ;
	/**
	 * Shortest chain that resolves. Boosters set it to 1 around their groupObjectTouchUpWork call,
	 * so even a single tile resolves, then restore 3. The stripe reward also requires it to be 3.
	 */
	public int MIN_TOUCH_UP ;
	/**
	 * Star rating source, set in increaseScoreSlowly and read by passFailWork: 0.7 or more gives 3
	 * stars, 0.5 or more gives 2, anything lower gives 1.
	 */
	private float eachtimestarvalue;
	private Image imgHelpCont, imgHelpDialog;
	private Image imgStar3 , imgStar2 , imgStar1;

	private Stage bgStage;
	/**
	 * eachTimeValuePBar is the points per unit of star progress. gotEachTimeValuePBar adds up
	 * units across turns and is reset by clean().
	 */
	private float eachTimeValuePBar,gotEachTimeValuePBar;
	/**
	 * Builds the eight layer groups once and adds them to the shared stage; textures and the board
	 * are not loaded until show(). render() draws bgStage behind stage.
	 */
	public ScreenGamePlay(final Stage stage,AssetManager manager,Stage bgStage){
		this.stage = stage ;
		this.manager = manager ;
		MIN_TOUCH_UP = 3;
		groupCommon = new Group();
		groupCommon.setName("common");
		stage.addActor(groupCommon);

		groupCollectBefore = new Group();
		groupCollectBefore.setName("collectbefore");
		stage.addActor(groupCollectBefore);

		groupObject = new Group();
		groupObject.setName("object");
		stage.addActor(groupObject);

		groupExtra = new Group();
		groupExtra.setName("extra");
		stage.addActor(groupExtra);

		groupCollectAfter = new Group();
		groupCollectAfter.setName("collectafter");
		stage.addActor(groupCollectAfter);

		groupBooster = new Group();
		groupBooster.setName("booster");
		stage.addActor(groupBooster);

		groupTarget = new Group();
		groupTarget.setName("grouptarget");
		stage.addActor(groupTarget);

		groupHelp = new Group();
		groupHelp.setName("help");
		stage.addActor(groupHelp);

		this.bgStage = bgStage;

	}

	
	
	
	/**
	 * Loads frame textures, builds the HUD, lays out the level through init(), then installs input
	 * and the boosters. The lists and labels must exist before init(), which fills them.
	 * boosterwork must run before boosterupdate, which indexes the arrays boosterwork creates.
	 */
	@Override
	public void show() {
		stage.addAction(Actions.fadeIn(0.01f));
		
		FruitSplashLine.ads.showhideBanner(false,true);	
		
		dummyActor = new Actor();
		stage.addActor(dummyActor);
		
		// Only the row lengths of this array are read (6 each), to time removals and label fades.
		regionFruit = new TextureRegion[5][6];
		
		// Fifteen frames, exp00 to exp14. The ternary pads indices below 10 with a zero, so 5
		// gives exp05 and 12 gives exp12.
		regionStar = new TextureRegion[15];
		for(int i=0;i<regionStar.length;i++){
			regionStar[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"sprite/exp"+((i<10)?"0":"")+i+".png", manager));
		}
		
	

		// Row-stripe frames r0 to r2, and below them column-stripe frames c0 to c2, used by
		// makeAnimation when a tile gets a stripe.
		regionr = new TextureRegion[3];
		for(int i=0;i<regionr.length;i++){
			regionr[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"r"+i+".png", manager));
		}
		
		regionc = new TextureRegion[3];
		for(int i=0;i<regionc.length;i++){
			regionc[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"c"+i+".png", manager));
		}
		
		// Four hammer frames, spr1 to spr4, for the booster named one; its effect waits
		// regionHammer.length * animTime = 0.28 s before resolving.
		regionHammer = new TextureRegion[4];
		for(int i=0;i<regionHammer.length;i++){
			regionHammer[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"sprite/spr"+(i+1)+".png", manager));
		}
	    
	    FruitSplashLine.drawBg(ScreenLoading.strPkg+"playbg.jpg", bgStage);
	    
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"panelbar.png",0, 584,
				FruitSplashLine.width, 163.2f,1 ,1, true,Touchable.disabled,"",manager);
		// Progress bar over the top panel, started empty by setxy(0).
		progressBar = new ProgressBar(groupCommon, GetObjects.getAssetTexture(ScreenLoading.strPkg+"panelbar1.png", manager),0,576
				,FruitSplashLine.width, 187f);
		progressBar.setxy(progressBar.getWidth() * (0));
		progressBar.setName("");
		
	 	GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"bushl.png", 
				-25.44f, 600, 72f, 62.399998f, 1, 1, true, Touchable.disabled,"",manager);
	 	
	 	GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"bushr.png", 
				412.80002f, 564, 84f, 72f, 1, 1, true, Touchable.disabled,"",manager);
		
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"flowerg.png", 
				-24f, 525.6f, 108f, 72f, 1, 1, true, Touchable.disabled,"",manager);
	
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"coin.png", 
				24f, 760, 36f, 36f, 1, 1, true, Touchable.disabled,"",manager);
		// Coin counter, refreshed by init() and by each booster purchase.
		labelCoin = GetObjects.getLabel(groupCommon,""+FruitSplashLine.COIN, FruitSplashLine.fontPlayTargetScr,Color.WHITE, 
				57.6f, 766.4f, 48f, true, 
				Touchable.disabled,false,2);
		
		labelScore = GetObjects.getLabel(groupExtra,SCORE+"", FruitSplashLine.fontPlayscr,Color.WHITE, 
				403.19998f, 668f, 48f, true, 
				Touchable.disabled,false,2);
		
		
		// Level label; init() writes the one-based level number into it.
		labelNumber = GetObjects.getLabel(groupCommon,"",FruitSplashLine.fontPlayLevelNumber, Color.WHITE, 360, 740.8f, 72, true, Touchable.disabled,true,2);
		
		// labelMoves and labelTime share one position. For modes 0 to 9, init() makes exactly one
		// of them visible.
		labelMoves = GetObjects.getLabel(groupExtra,"", FruitSplashLine.fontPlaymove,Color.WHITE, 
				33.6f, 704f, 48f, true, 
				Touchable.disabled,false,2);
		
		labelTime = GetObjects.getLabel(groupExtra,"", FruitSplashLine.fontPlaymove,Color.WHITE, 
				33.6f, 704f, 48f, true, 
				Touchable.disabled,false,2);
		

		// Score target label; init() moves or hides it per mode.
		labelTarget = GetObjects.getLabel(groupExtra,""+GetMatrix.TSCORE, FruitSplashLine.fontPlayTargetScr,Color.WHITE, 
				216f, 736f, 48f, true, 
				Touchable.disabled,false,2);
		
		alCrntObj = new ArrayList<>();
		alTotalObj = new ArrayList<>();
		alLine = new ArrayList<>();
		alTouchEligibleObject = new ArrayList<>();
		alBalImg = new ArrayList<>();

		init();
		// The screen comes first in the multiplexer, so keyDown sees keys before the stage does.
		// It returns false, so the stage still gets them.
		Gdx.input.setInputProcessor(new InputMultiplexer(this ,stage));
		// Lets the Android back key reach keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		
		// Overlay shown only while a chain is being drawn. touchdownwork moves it into groupObject
		// and re-adds the reachable tiles after it, so they draw above it while the rest stay
		// below. Touch-up removes it again. It is not touchable, so hits pass through it to the
		// tiles.
		imgTransparent = GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"transparent.png",
				0, 720, FruitSplashLine.width, 471.99997f, 1, 1, false, Touchable.disabled,"",manager);


		// Pause button: a tap plays the press bounce and then opens the pause menu through
		// backbuttonwork.
		final Image img = GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"pause.png",
				432f, 752f, 38.399998f, 39.84f, 1, 1, true, Touchable.enabled,"play",manager);
		// pause button: only the first pointer triggers it
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(pointer == 0){
                	
                	if(!FruitSplashLine.isSoundPause)
                		FruitSplashLine.soundClick.play();
                	
                	// Disabled until the bounce finishes, so a quick second tap does not queue a
                	// second call. backbuttonwork also refuses while a menu or result panel
                	// exists.
                	img.setTouchable(Touchable.disabled);
                	
                	img.addAction(Actions.sequence(
                			Actions.scaleTo(0.975f, 0.975f, 0.10f), 
                			Actions.scaleTo(1f, 1f, 0.10f),
                			Actions.run(new Runnable(){
								@Override
								public void run() {
									System.out.println(" touch on pause btn " );
									backbuttonwork();
									img.setTouchable(Touchable.enabled);
								}
                			})));  
                }
				// Returning false leaves the touch unclaimed by this listener.
				return false;
			}
		});
		// Builds the booster bar first, then sets its lock state from FruitSplashLine.OPEN.
		boosterwork();
		boosterupdate();
	}


    /**
     * Loads the level at index WORLD * MAX + LEVEL into GetMatrix and derives the board geometry.
     * It draws the checkerboard and the mode's goal counters and overlays, creates one MyImage per
     * positive cell, and ends with targetWork(). It is also the restart path for retry and next,
     * after clean() has emptied the groups and lists.
     */
    private void init() {

        // Level index is WORLD * MAX + LEVEL. The label below numbers levels from 1, one past that
        // index.
        GetMatrix.getMatrixThings(FruitSplashLine.WORLD * FruitSplashLine.MAX + FruitSplashLine.LEVEL);
        // Grid size comes from the loaded matrix. col reads row 0, so every row is taken to have
        // the same length.
        row = GetMatrix.matrix.length;
        col = GetMatrix.matrix[0].length;
        // Boosters stay untouchable until the goal panel has left.
        groupBooster.setTouchable(Touchable.disabled);

        labelNumber.setText("LVL " + (FruitSplashLine.WORLD * FruitSplashLine.MAX + FruitSplashLine.LEVEL + 1) + " ");

        // Mode 1 is the timed mode and gets the clock panel; every other mode counts moves.
        if (GetMatrix.MODE == 1) {

            imgMovePanel = GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "ptime.png", 30.24f, 712, 60f, 20f, 1f, 1f, true, Touchable.disabled, "", manager);

        } else {
            imgMovePanel = GetObjects.getImage(groupCommon, ScreenLoading.strPkg + "pmove.png", 30.24f, 712, 60f, 20f, 1f, 1f, true, Touchable.disabled, "", manager);

        }
        // Three closed flowers along the progress bar at y 626.4. progressbarFlower swaps each to
        // the open image when the bar ratio passes 0.25, 0.5 and 0.7.
        imgStar1 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 105.6f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);
        imgStar2 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 230.4f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);
        imgStar3 = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "flowerclose.png", 326.4f, 729 - 102.6f, 38.399998f, 43.2f, 1f, 1f, true, Touchable.disabled, manager);

        block = 54f;

        // 0 divided by anything is 0, so tiles touch and every gap term below adds nothing.
        gap = 0f / (col + 1);

        // Left edge that centres the board: with 7 columns the board is 378 wide and starts (width
        // - 378) / 2 from the left.
        startx = (FruitSplashLine.width - ((block * col) + (gap * (col + 1)))) / 2;

        // Board height; 5 rows give 270.
        float hgt = (block * row) + (gap * (row + 1));

        // boards with six or more rows are shifted down
        float shift = 0;

        // Taller boards sit lower: 6 rows drop by 0.46 * 54 = 24.84, and 7 or more by 0.86 * 54 =
        // 46.44, since the gap terms are 0.
        if (row == 6) {
            shift = (0.46f * block) + (gap * 0.46f * (row - 5));
        } else if (row > 6) {
            shift = (0.86f * block) + (gap * 0.86f * (row - 5));
        }

        // ctr is the top edge of a vertically centred board. starty, the bottom of row 0, is ctr -
        // block - shift + 0.6 * block, which is ctr - 21.6 - shift.
        float ctr = hgt + (FruitSplashLine.height - hgt) / 2;
        starty = ctr - (block + ScreenGamePlay.gap) - shift + (block * 0.6f);

        // The border is drawn with the same geometry as the tiles so that it lines up with them.
        BorderWork.border(GetMatrix.matrix, groupCommon, startx, starty, gap, block, manager);

        // Checkerboard under every playable cell: (i + j) even is dark and odd is light. The name
        // behind lets clean() remove these before the next layout.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {

                if (GetMatrix.matrix[i][j] > 0) {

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
        // Mode 0: reach TSCORE within TMOVES moves.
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

            // Mode 1: reach TSCORE before TTIME seconds run out. The countdown starts with the
            // first touch in touchdownwork.
            System.out.println("inside mode 1");

            TIME = GetMatrix.TTIME;
            labelTime.setText("" + TIME);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setPosition(216f, 684f);

            labelMoves.setVisible(false);
            labelTime.setVisible(true);
            labelTarget.setVisible(true);

        } else if (GetMatrix.MODE == 2) {

            // Mode 2: clear the overlays listed in alTeddyPos. Only the remaining count is shown;
            // there is no score target label.
            System.out.println("inside mode 2");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);

            labelTarget.setVisible(false);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "choco.png", 228f, 684f, block * 0.5f, block * 0.5f, 1f, 1f, true, Touchable.disabled, manager);
            // Remaining count is target minus collected, so 8 - 3 shows 5.
            Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)), FruitSplashLine.fontPlayCollect, Color.WHITE, 216f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            ArrayList<MyImage> alinnerimg = new ArrayList<MyImage>();
            // alTeddyPos encodes a cell as row * 10 + column, so 34 is row 3, column 4. One
            // overlay per listed cell goes under the tiles. The list is stored at index 0 of
            // alCollectImgInner, where touch-up looks for matches.
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {
                int startCollectY = GetMatrix.alTeddyPos.get(i) / 10;
                int startCollectX = GetMatrix.alTeddyPos.get(i) % 10;

                MyImage myImg = GetObjects.getMyImage(groupCollectBefore, startCollectY, startCollectX, GetMatrix.matrix[startCollectY][startCollectX], false, ScreenLoading.strPkg + "choco.png", startx + (block * (startCollectX)) + (startCollectX + 1) * gap, starty - (block * (startCollectY)) - ((startCollectY + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                alinnerimg.add(myImg);
            }
            GetMatrix.alCollectImgInner.add(alinnerimg);
        } else if (GetMatrix.MODE == 3) {

            // Mode 3: the same overlays as mode 2 plus a visible score target, so the icon and
            // count move left to make room.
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

            // Mode 4: uncover hidden teddies, plus a score target. The counter starts at the
            // number of teddies, and each teddy becomes a SpecialMyImage that lists the cells it
            // covers.
            System.out.println("inside mode 4");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            labelTarget.setPosition(254.4f, 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + "teddy1.png", 192f, 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
            Label label = GetObjects.getLabel(groupCollectAfter, "" + GetMatrix.alTeddyPos.size(), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
            GetMatrix.alCollectImg.add(img);
            GetMatrix.alCollectLabel.add(label);
            for (int i = 0; i < GetMatrix.alTeddyPos.size(); i++) {

                int startingPos = GetMatrix.alTeddyPos.get(i);
                // The collect type minus 6 gives the teddy size in tiles, which picks its image
                // and sizes it: type 8 gives teddy2.png at 108 by 108.
                int type = GetMatrix.alCollectType.get(i) - 6;

                System.out.println(" position and type " + startingPos + "  " + type);

                SpecialMyImage img3 = GetObjects.getSpecialMyImage(groupCollectBefore, startingPos / 10, startingPos % 10, type, ScreenLoading.strPkg + "teddy" + type + ".png", startx + (block * (startingPos % 10)) + ((startingPos % 10) + 1) * gap, starty - (block * (startingPos / 10)) - ((startingPos / 10 + 1) * gap), block * (type), block * (type), 1f, true, Touchable.disabled, manager);
                GetMatrix.alTeddyDetails.add(img3);
                // One hide tile per covered cell, in the same order as img3.alpos, so touch-up can
                // remove a cell and its tile by the same index.
                for (int i1 = 0; i1 < img3.alpos.size(); i1++) {
                    int num = img3.alpos.get(i1);
                    img3.alhideimg.add(GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg + "teddyhide.png", startx + (block * (num % 10)) + ((num % 10) + 1) * gap, starty - (block * (num / 10)) - ((num / 10 + 1) * gap), block, block, 1f, 1f, true, Touchable.disabled, manager));

                }

                System.out.println(" start pos and type " + startingPos + "  " + type + "   pos " + img3.alpos);

            }

        } else if (GetMatrix.MODE >= 5 && GetMatrix.MODE < 8) {

            // Modes 5 to 7 collect one, two or three fruit kinds plus a score target.
            // alCollectType holds the kinds, whose numbers are also the icon file names.
            System.out.println("inside mode 5");

            MOVES = GetMatrix.TMOVES;
            labelMoves.setText("" + MOVES);
            labelTarget.setText("" + GetMatrix.TSCORE);
            labelTarget.setVisible(true);
            // Target label x by mode: 0.53, 0.56 or 0.595 of the width, moving right as more icons
            // are shown.
            labelTarget.setPosition(FruitSplashLine.width * ((GetMatrix.MODE == 5) ? 0.53f : (GetMatrix.MODE == 6) ? 0.56f : 0.595f), 684f);
            labelTime.setVisible(false);
            labelMoves.setVisible(true);
            // One icon sits at x 192; two or three are spread 0.1 of the width apart from a start
            // further left. A size other than 1 to 3 gets no icons.
            if (GetMatrix.alCollectType.size() == 1) {
                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", 192f, 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 182.4f, 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            } else if (GetMatrix.alCollectType.size() == 2) {

                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", (172.8f) + (i * FruitSplashLine.width * 0.1f), 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 165.6f + (i * FruitSplashLine.width * 0.1f), 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            } else if (GetMatrix.alCollectType.size() == 3) {

                for (int i = 0; i < GetMatrix.alCollectType.size(); i++) {

                    Image img = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg + GetMatrix.alCollectType.get(i) + ".png", (146.40001f) + (i * FruitSplashLine.width * 0.1f), 684f, block * 0.6f, block * 0.6f, 1f, 1f, true, Touchable.disabled, manager);
                    Label label = GetObjects.getLabel(groupCollectAfter, "" + (GetMatrix.alCollectTSize.get(i) - GetMatrix.alCollectCrntSize.get(i)), FruitSplashLine.fontPlayCollect, Color.WHITE, 139.2f + (i * FruitSplashLine.width * 0.1f), 682.39996f, 48f, true, Touchable.disabled, false, 2);
                    GetMatrix.alCollectImg.add(img);
                    GetMatrix.alCollectLabel.add(label);
                }
            }

        } else if (GetMatrix.MODE == 8) {

            // Mode 8: free caged cells. Cage overlays go in groupCollectAfter, above the tiles.
            // Caged cells take no part in drags, hints or drops until they are freed.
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

                MyImage myImg = GetObjects.getMyImage(groupCollectAfter, startCollectY, startCollectX, GetMatrix.matrix[startCollectY][startCollectX], false, ScreenLoading.strPkg + "lock2.png", startx + (block * (startCollectX)) + (startCollectX + 1) * gap, starty - (block * (startCollectY)) - ((startCollectY + 1) * gap), block, block, 1f, 1f, true, Touchable.enabled, manager);
                alinnerimg.add(myImg);
            }
            GetMatrix.alCollectImgInner.add(alinnerimg);
        } else if (GetMatrix.MODE == 9) {

            // Mode 9: fill the listed cells. Only the counter is built here; fill tiles appear as
            // cells are cleared.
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
            GetMatrix.alCollectLabel.add(label);
        }

        // Row-major list with null for empty cells, so cell (i, j) is index col * i + j: row 2,
        // column 3 of a 7-column board is index 17.
        alTotalObj.clear();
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
        // The goal panel comes last, so it slides over the finished board.
        targetWork();

    }

	/**
	 * Shows the level goal on a panel that slides in from the left, waits 2 s, slides out to the
	 * right and is cleared. Only then are boosters enabled, a hint chosen and the drag listener
	 * installed. A tap on the panel skips the wait. The text for each mode mirrors the goals set
	 * up in init().
	 */
	public void targetWork()
	{
		
			// False until the panel starts to leave. The tap handler checks it, so a tap after the
			// timed exit has begun does nothing.
			istargetgone=false;
	    groupTarget.setPosition(-FruitSplashLine.width, 0);
	    
	    
		
	
		// Full-screen catcher over the board, separate from the field of the same name. It is made
		// visible once the panel has arrived and hidden when the panel leaves, and scene2d does
		// not hit invisible actors, so taps during the slide-in do nothing.
		final Image imgTransparent=GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"transparent.png", -100, -100, 680, 1000, 1, 1, false, Touchable.enabled, manager);
		imgTransparent.setName("trans");
		
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"tpanel.png", 31.2f, 300, 417.6f,297.6f, 1, 1, true, Touchable.disabled, manager);
		
		if(GetMatrix.MODE==0)
	{
			
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE,
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.45f,  416,
					48, true, Touchable.disabled, false,2);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.45f, 380,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==1)
	{
			
		
			GetObjects.getLabel(groupTarget, "Get "+GetMatrix.TSCORE,
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.45f,  416,
					48, true, Touchable.disabled, false,2);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TTIME+" Seconds", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.45f, 380,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==2)
	{
			
			// Shows the full collect target alCollectTSize[0], not what remains.
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  419.99997f,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"choco.png", FruitSplashLine.width*0.62f, 418.4f,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.45f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==3)
	{
			
		
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE+" and ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.45f,  423.99997f,
					48, true, Touchable.disabled, false,2);
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					192,  392,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"choco.png", 
				FruitSplashLine.width*0.65f-block*0.65f/2, 392,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.45f, 364,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE==4)
	{
			
		
			GetObjects.getLabel(groupTarget, "Score "+GetMatrix.TSCORE+" and ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.45f,  423.99997f,
					48, true, Touchable.disabled, false,2);
			GetObjects.getLabel(groupTarget, "Find "+GetMatrix.alTeddyPos.size(),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  392,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"teddy1.png", 
				FruitSplashLine.width*0.59f, 392,
				block*0.65f, block*0.64f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.45f, 364,
				48, true, Touchable.disabled, false,2);
		}

	    else  if(GetMatrix.MODE>4&&GetMatrix.MODE<8)
	{
			

			GetObjects.getLabel(groupTarget, "Collect ",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*(GetMatrix.MODE==5?0.4f:GetMatrix.MODE==6?0.32f:0.27f),  419.99997f,
					48, true, Touchable.disabled, false,2);
			
			// one icon and its count per item type to collect
			for(int i=0;i<GetMatrix.alCollectType.size();i++)
			{
			// Icons step 0.12 of the width to the right per type, starting at 0.57 of the width
			// for one type and 0.47 otherwise. The count labels use almost the same offsets.
			GetObjects.getImage(groupTarget, ScreenLoading.strPkg+GetMatrix.alCollectType.get(i)+".png", 
				FruitSplashLine.width*(GetMatrix.MODE==5?0.57f:0.47f)+0.12f*(i*FruitSplashLine.width), 418.4f,
				block*0.76f, 0.76f*block, 1, 1, true, Touchable.disabled, manager);
			
			
				
				
				GetObjects.getLabel(groupTarget, ""+GetMatrix.alCollectTSize.get(i), 
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*(GetMatrix.MODE==5?0.56f:0.46f)+(i*FruitSplashLine.width)*0.121f,  412,
					48, true, Touchable.disabled,false,1);
					
			}
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.455f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else   if(GetMatrix.MODE==8)
	{
			GetObjects.getLabel(groupTarget, "Remove "+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					187.2f,  419.99997f,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"lock2.png", FruitSplashLine.width*0.62f, 418.4f,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.455f, 376,
				48, true, Touchable.disabled, false,2);
		}

	    else if(GetMatrix.MODE==9)
		{
			
			GetObjects.getLabel(groupTarget, "Fill the board with",
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.45f,  428.00003f,
					48, true, Touchable.disabled, false,2);
	    
			GetObjects.getLabel(groupTarget, ""+GetMatrix.alCollectTSize.get(0),
					FruitSplashLine.fontPlayHelp,
					Color.WHITE,  
					FruitSplashLine.width*0.40f,  396,
					48, true, Touchable.disabled,false,2);
		GetObjects.getImage(groupTarget, ScreenLoading.strPkg+"fill.png", 
				FruitSplashLine.width*0.65f-block*0.65f/2, 396,
				block*0.65f, block*0.65f, 1, 1, true, Touchable.disabled, manager);
		
			GetObjects.getLabel(groupTarget, " in "+GetMatrix.TMOVES+" Moves", 
				FruitSplashLine.fontPlayHelp, 
				Color.WHITE, 
				FruitSplashLine.width*0.465f, 364,
				48, true, Touchable.disabled, false,2);
		}
		
		
		// Slide in over 1 s, show the tap catcher, hold 2 s, mark the panel as leaving, slide out
		// over 1 s, then hand over to play.
		groupTarget.addAction(Actions.sequence(
				
				
		Actions.parallel(Actions.moveTo(0, 0, 1, Interpolation.swing)),
		Actions.sequence(Actions.run(new Runnable() 
		{
			public void run() {
			
				imgTransparent.setVisible(true);
			}
		})),
		
		Actions.delay(2),
		
		
		Actions.run(new Runnable() {
			public void run() {
				istargetgone=true;
				imgTransparent.setVisible(false);

			}
		}),
		
		Actions.moveTo(FruitSplashLine.width, 0, 1, Interpolation.swing),
		
		
		Actions.run(new Runnable() {
			public void run() {
				// Clearing the group also lets keyDown open the pause menu, which it refuses while
				// groupTarget has children.
				groupTarget.clear();
				
				// childrenOnly lets the booster icons receive touches while the group itself does
				// not.
				groupBooster.setTouchable(Touchable.childrenOnly);
				hintAndShufflingWork();
			
				// The drag listener is added only here, after the goal panel, so the board ignores
				// drags before then.
				touchWork();
				
			

			}
		})
		
		
		));
		
		// tapping the overlay skips the wait and slides the target panel out at once
		 imgTransparent.addListener(new InputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0) {
					// Disabled at once so repeated taps do nothing.
					imgTransparent.setTouchable(Touchable.disabled);
					
					if(istargetgone==false)
					{
						// Cancels the timed sequence so its ending does not run a second time,
						// then runs the same ending after a 1 s slide out.
						groupTarget.clearActions();
						istargetgone=true;
						
						imgTransparent.setVisible(false);
					
						groupTarget.addAction(Actions.sequence(
								Actions.moveTo(FruitSplashLine.width, 0, 1, Interpolation.swing),
								
								
								Actions.run(new Runnable() {
									public void run() {
										groupTarget.clear();
										
										groupBooster.setTouchable(Touchable.childrenOnly);
										hintAndShufflingWork();
										
										touchWork();
										
									

									}
								})
								
								
								));
						
					}
					return false;
				}
				
				
					
					
				
					return false;
				}
			
		});
	}

	/**
	 * Adds the drag listener to groupObject. touchDown starts a chain, touchDragged grows or
	 * undoes it one step at a time, and touchUp resolves it. All three act only on the first
	 * pointer and only while no result panel (groupPass) exists.
	 */
	public void touchWork()
	{
		groupObject.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) 
			{
				if (pointer==0 && groupPass==null)
				{
					// Topmost tile under the finger; the overlay is untouchable, so it does not
					// block the hit.
					Actor actor=groupObject.hit(x,y,true);
					
					touchdownwork(actor);
				}	
				// Returning true makes this listener receive the drag and touch-up events of the
				// same pointer.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,int pointer) 
			{
				if (pointer==0 && groupPass==null)
					
				{
					Actor actor=groupObject.hit(x,y,true);
					// A move extends the chain only onto a tile not yet in it. Kinds are compared
					// on value % 10, so a striped 13 chains with a plain 3.
					if (actor!=null && actor instanceof MyImage)
					{
						MyImage img;
						img=(MyImage)(actor);
					
						if(alCrntObj.size()>0 && !alCrntObj.contains(img))
						{
							//touch eligible objects has same ones who are calculated in method "addinginrowcol()"
							if((alCrntObj.get(alCrntObj.size()-1).value%10)==(img.value%10))
							{
								
								// imgHue is the current end of the chain. n is the chain size
								// before this move, used to tell whether a branch below added a
								// tile.
								MyImage imgHue =alCrntObj.get(alCrntObj.size()-1);
								int n = alCrntObj.size();
								
								//check for row left
								if (imgHue.value%10 == img.value%10 &&  imgHue.i == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
									// The new tile is one column to the right of the chain end.
									// The connector starts half a tile right of the end tile and
									// is 0.4 tile high, bridging the two centres. Every branch
									// also requires the tile to be in alTouchEligibleObject.
									addActionsOnSelected(img);//as selected
				
					            	
					            	MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]%10+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.3f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            	
					            	alLine.add(li);
					            	// Inserting right after the overlay puts the connector above
					            	// the overlay but below the reachable tiles, which were added
					            	// after the overlay earlier.
					            	groupObject.addActorAfter(imgTransparent, li);
					            	
					            	
					            }
					            //check for row right
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.i == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		// The new tile is one column to the left; the connector is
					            		// anchored on the new tile instead.
					            		addActionsOnSelected(img);

					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.3f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for column below
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.j == img.j && (imgHue.i-1) == img.i && alTouchEligibleObject.contains(img))
					            {
					            		// Row indices grow downward, so i - 1 is the row above on
					            		// screen. The connector is rotated 90 degrees to join the
					            		// two tiles vertically.
					            		addActionsOnSelected(img);
	
					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.0f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		li.setRotation(90);
					            		alLine.add(li);
										groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for column top
					            else if (imgHue.value%10 == img.value%10 &&  imgHue.j == img.j && (imgHue.i+1) == img.i && alTouchEligibleObject.contains(img))
					            {
					            	
					            		
					            		// The new tile is one row below the chain end.
					            		addActionsOnSelected(img);
					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"l"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.0f, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*0.4f, 1, 1, true,Touchable.disabled,manager,false,false,0);
					            		alLine.add(li);
					            		li.setRotation(90);
										groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for diagnol upper diagnol
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i-1) == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		// The new tile is one row up and one column right. line2
					            		// art, anchored on the end tile, joins the diagonal.
					            		addActionsOnSelected(img);
	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line2"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block/2, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*1, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for diagnol below diagnol
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i+1) == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		addActionsOnSelected(img);// on selected add the rotation and scale action if current is selected

					            		// One row down and one column left: the same line2 art,
					            		// anchored on the new tile.
					            		MyImage li=GetObjects.getMyImage(groupCommon, img.i, img.j,GetMatrix.matrix[img.i][img.j], false, ScreenLoading.strPkg+"line2"+GetMatrix.matrix[img.i][img.j]+".png",startx+block*img.j+(img.j+1)*gap+block/2, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*1, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            }
					            //check for 90 degree diagnol upper 
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i-1) == img.i && (imgHue.j-1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		// One row up and one column left. line3 art, 1.3 tiles
					            		// tall, spans this diagonal.
					            		addActionsOnSelected(img);
					            	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line3"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*img.j+(img.j+1)*gap+block*0.5f, starty-block*imgHue.i-(imgHue.i+1)*gap+block*0.5f, block, block*1.3f, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //check for 90 degree diagnol down
					            else if (imgHue.value%10 == img.value%10 &&  (imgHue.i+1) == img.i && (imgHue.j+1) == img.j && alTouchEligibleObject.contains(img))
					            {
					            	
					            		// One row down and one column right: line3 art anchored on
					            		// the end tile's column.
					            		addActionsOnSelected(img);
					            	
					            		MyImage li=GetObjects.getMyImage(groupCommon, imgHue.i, imgHue.j,GetMatrix.matrix[imgHue.i][imgHue.j], false, ScreenLoading.strPkg+"line3"+GetMatrix.matrix[imgHue.i][imgHue.j]+".png",startx+block*imgHue.j+(imgHue.j+1)*gap+block*0.5f, starty-block*img.i-(img.i+1)*gap+block*0.5f, block, block*1.3f, 1, 1, true,Touchable.disabled,manager);
					            		
					            		alLine.add(li);
					            		groupObject.addActorAfter(imgTransparent, li);
					            	
					            }
					            //if an object was added then play sound
								if(alCrntObj.size()>n)
								{
									if(!FruitSplashLine.isSoundPause)
									{
										FruitSplashLine.soundObjAdd.play();
									}
									//remove all other touch enabled actors
									  int i=0;
									  // Tiles swept in by a stripe can be of any kind. Once the
									  // chain moves on, those of another kind go back under the
									  // overlay and leave the reachable list. The index advances
									  // only when nothing was removed, since a removal shifts the
									  // next tile into place.
									  while(i<alTouchEligibleObject.size())
									  {
										  MyImage imgT=alTouchEligibleObject.get(i);
										  if(imgT.value%10!=imgHue.value%10)
										  {
											   imgT.remove();
											   groupObject.addActorBefore(imgTransparent,imgT);
											   alTouchEligibleObject.remove(imgT);
										  }
										  else
										  {
											   i++;
										  }
									  }
									  addinginrowcol();//THIS METHOD WILL FIND THE EIGGIBLE ACTORS TO CONTINUE THE WORK OF THIS OBJECT DRAG
								}
							}
						}
						//on taking the drag back on the same actor who is processed
						else if(alCrntObj.size()>1 && alCrntObj.contains(img))
						{
                            // Dragging back onto the second-to-last tile undoes the last step: its
                            // pulse stops, its scale and rotation reset, and its connector goes.
                            // Only one step is undone per drag event.
                            MyImage imgNew=alCrntObj.get(alCrntObj.size()-2);
                            
                            //take back to previous object
							if(imgNew==img)
							{
								MyImage imgLast=alCrntObj.get(alCrntObj.size()-1);
								imgLast.clearActions();

			        			imgLast.setScale(1);
			        			imgLast.setRotation(0);
								
								alCrntObj.remove(imgLast);
								MyImage li1=alLine.get(alLine.size()-1);
								li1.remove();
								alLine.remove(alLine.size()-1);
								//now remove all the actors that canbe added to current actor if any
                                int i=0;
                                while(i<alTouchEligibleObject.size())
    							{
    								MyImage imgT=alTouchEligibleObject.get(i);
    								// Same pruning as when extending, now against the new chain
    								// end, followed by a fresh reach calculation.
    								if(imgT.value%10!=imgNew.value%10)
    	 							{
    									imgT.remove();
    									groupObject.addActorBefore(imgTransparent,imgT);
    									imgT.updateAnimGroup();
    									alTouchEligibleObject.remove(imgT);
    	 							}
    								else
    								{
    									i++;
    								}
                                    
    							}
                                    //find objects to continue the work
    							 addinginrowcol();
								
							}
							
						}	
					}
				}	

				
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) 
			{
				if (pointer==0 && groupPass==null)
				{
					groupObjectTouchUpWork(false);
				}
			}
		});
	}

	/**
	 * Resolves the current chain. A chain shorter than MIN_TOUCH_UP is dropped. Otherwise a move
	 * is spent, the score of all is summed, the mode's goal progress is applied, long chains award
	 * stripes, and spriteontouchup starts the removal. isfromautomatic is true during the bonus
	 * phase: no move is spent and no stripes are awarded.
	 */
	public void groupObjectTouchUpWork(boolean isfromautomatic) {
	

		// Stops the selection pulse on the chain and removes the connectors.
		clearActionsFromMyImage(alCrntObj, false);
		clearActionsFromMyImage(alLine, true);

		imgTransparent.setVisible(false);
		imgTransparent.remove();

		// Reach is recalculated from scratch on the next touch.
		alTouchEligibleObject.clear();

		System.out.println(" at touch up time " + alCrntObj.size() + "   "
				+ alTouchEligibleObject.size() + "   " + all.size());
		// A two-tile chain with MIN_TOUCH_UP 3 is dropped without spending a move, and the hint
		// pulse restarts. With help on, the first hint tile is reselected so the tutorial chain
		// stays forced.
		if (alCrntObj.size() < MIN_TOUCH_UP) {
		
			alCrntObj.clear();
			alLine.clear();
			System.out.println(" size is less than 3 ");
			removeActionsOnHintObjects();
			addActionsOnHintObjects();
			if (!FruitSplashLine.isHelpDisable)
				touchdownwork(alHint.get(0));

		} else if(FruitSplashLine.isHelpDisable || (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 0)){
			
			// The chain resolves when help is off, or during the first tutorial step (helpVal 0);
			// with help on and any other helpVal, a long chain is not resolved here. Finishing the
			// first tutorial chain moves help to step 1, which filling() uses to show the next
			// message.
			if(FruitSplashLine.helpVal==0)
			{
				FruitSplashLine.helpVal=1;
				groupHelp.setVisible(false);
			}
			
			
			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundMatch.play();
		
			System.out.println(" size of fruit to animate is   "
					+ alCrntObj.size());

			System.out.println(" alcrntobj  " + alCrntObj);

			System.out.println(all.size() + " all value ");
			// The board stays locked until hintAndShufflingWork, or the help continue button,
			// enables it again.
			groupObject.setTouchable(Touchable.disabled);
			
			if(!isfromautomatic){
				MOVES--;
				// Fades the moves label out, changes the number while it is hidden, then fades it
				// back in.
				labelMoves.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						labelMoves.setText(""+MOVES);
						
					}
				}),Actions.fadeIn(0.1f)));	
			}
			
			
			// Score depends on position in all, not on tile kind: 7 tiles give 3 x 10 + 3 x 20 +
			// 30 = 120.
			int scoreVal=0;
			for (int j = 0; j < all.size(); j++) {
				
				scoreVal+=getCurrentObjectScoreValue(j);
			}
			
		
			// Modes 2 and 3: every cleared tile standing on an overlay frees it. The overlay
			// leaves the list at once, so it is counted only once. It then bursts one tile in a
			// random diagonal direction, flies to the counter icon and is counted on arrival.
			if (GetMatrix.MODE == 2 || GetMatrix.MODE == 3) {
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);
					ArrayList<MyImage> al = GetMatrix.alCollectImgInner.get(0);

					for (int k = 0; k < al.size(); k++) {
						final MyImage imgch = al.get(k);

						if (img.i == imgch.i && img.j == imgch.j) {
							al.remove(imgch);
							// Moved to the top overlay layer so it flies over the tiles.
							groupCollectAfter.addActor(imgch);
							final Image imgcol = GetMatrix.alCollectImg.get(0);
							if (!FruitSplashLine.isSoundPause)
								FruitSplashLine.soundTile.play();
							// Burst over 0.25 s, spinning 180 degrees and growing to 1.5, then a
							// 0.51 s flight to just below-left of the icon, shrinking to half
							// size.
							imgch.addAction(Actions
									.sequence(
											Actions
													.parallel(
															Actions
																	.moveBy(
																			block
																					* 0.0f
																					+ ((FruitSplashLine.randomObj
																							.nextInt(2) == 0) ? -block
																							: block),
																			block
																					* 0.0f
																					+ ((FruitSplashLine.randomObj
																							.nextInt(2) == 0) ? -block
																							: block),
																			0.251f,
																			Interpolation.circle),
															Actions
																	.rotateBy(
																			180,
																			0.25f,
																			Interpolation.circle),
															Actions
																	.scaleTo(
																			1.5f,
																			1.5f,
																			0.251f,
																			Interpolation.circle)),
											Actions.parallel(
													Actions
															.moveTo(
																	imgcol
																			.getX()
																			- block
																			* 0.25f,
																	imgcol
																			.getY()
																			- block
																			* 0.235f,
																	0.51f,
																	Interpolation.circle),
													Actions
															.rotateBy(
																	180,
																	0.5f,
																	Interpolation.circle),
													Actions
															.scaleTo(
																	0.5f,
																	0.5f,
																	0.51f)),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												
												imgcol
													.addAction(Actions
																.sequence(
																Actions
																.scaleTo(
																		0.95f,
																		0.95f,
																		0.1f,
																		Interpolation.elastic),
																Actions
																.scaleTo(
																		1.0f,
																		1.0f,
																		0.1f,
																		Interpolation.elastic)));
												imgch.remove();
												// The count is capped at the target, so extra
												// arrivals change nothing.
												if (GetMatrix.alCollectCrntSize
														.get(0) < GetMatrix.alCollectTSize
														.get(0))
													GetMatrix.alCollectCrntSize
															.set(
																	0,
																	GetMatrix.alCollectCrntSize
																			.get(0) + 1);
												GetMatrix.alCollectLabel
														.get(0)
														.setText(
																((GetMatrix.alCollectTSize
																		.get(0) - GetMatrix.alCollectCrntSize
																		.get(0)) + ""));
												
												if (GetMatrix.MODE == 2 || GetMatrix.MODE == 3) {
													// Bar fill is collected / (target * 1.25) times 0.72
													// of the bar width: 4 of 8 gives 0.4 * 0.72 = 0.288
													// of the width. A finished goal fills 0.576 of it.
													progressBar
															.setxy((GetMatrix.alCollectCrntSize
																	.get(0) / (GetMatrix.alCollectTSize
																	.get(0) * 1.25f))
																	* (progressBar
																			.getWidth() * 0.72f));
													progressbarFlower();
												}

												// A check mark goes on the counter once nothing
												// remains.
												if (GetMatrix.alCollectTSize
														.get(0)
														- GetMatrix.alCollectCrntSize
																.get(0) <= 0) {
													GetObjects
															.getImage(
																	groupCollectAfter,
																	ScreenLoading.strPkg
																			+ "check.png",
																	imgcol
																			.getX()
																			- block
																			* 0.0f,
																	imgcol
																			.getY()
																			- block
																			* 0.20f,
																	block * 0.5f,
																	block * 0.5f,
																	1f, 1f,
																	true,
																	Touchable.disabled,
																	manager);
												}
										
											}
										})));
							// A tile frees at most one overlay.
							break;
						}
					}	

				}
			} else if (GetMatrix.MODE == 4) {
				// Mode 4: each cleared tile uncovers the teddy cell under it. A teddy with no
				// covered cells left is counted and flown to the counter.
				System.out.println(" mode is 4 "+GetMatrix.alTeddyDetails.size());
				int amt = 0;
				while (amt < GetMatrix.alTeddyDetails.size()) {
					final SpecialMyImage spimg = GetMatrix.alTeddyDetails
							.get(amt);
					System.out.println(amt +"realIndex  working for "+spimg);
					for (int j = 0; j < all.size(); j++) {
						final MyImage img = all.get(j);
						// Cells are compared as row * 10 + column; the same index removes the cell
						// and its hide tile, which then shrinks away.
						if (spimg.alpos.contains(img.i * 10 + img.j)) {
							int remindex= spimg.alpos.indexOf(img.i * 10 + img.j);
							spimg.alpos.remove(remindex);
							Image imgth = spimg.alhideimg.get(remindex);
							spimg.alhideimg.remove(remindex);
							imgth
							.addAction(Actions
										.sequence(Actions
												.parallel(
														Actions.scaleTo(0, 0,
																0.25f),
														Actions.rotateBy(180,
																0.2f))));
						}
					}
					
					if (spimg.alpos.size() ==0) {
						
						GetMatrix.alTeddyDetails.remove(spimg);
						groupCollectAfter.addActor(spimg);
						final Image imgcol = GetMatrix.alCollectImg.get(0);
						// Teddies were drawn type tiles wide, so this factor enlarges each to 3
						// tiles: 1 x 3, 2 x 1.5, 3 x 1. Size 3 needs no growth and gets a zero
						// duration.
						float factor = 0;
						if (spimg.value == 1)
							factor = 3.0f;
						else if (spimg.value == 2)
							factor = 1.5f;
						else
							factor = 1.0f;
					

						if (!FruitSplashLine.isSoundPause)
							FruitSplashLine.soundSpecial.play();
						// Grow, then shrink to scale 2 while spinning to the point (186, 346),
						// then take a 1.01 s flight to the counter icon, ending at half size.
						spimg
								.addAction(Actions
										.sequence(
												Actions
														.scaleTo(
																factor,
																factor,
																spimg.value < 3 ? 0.421f
																		: 0.0f,
																Interpolation.swing),

												Actions.run(new Runnable() {

													@Override
													public void run() {

														// Resized to one tile with scale 3, so it still
														// shows 3 tiles wide while rotating about its
														// centre.
														spimg.setSize(block,
																block);
														spimg.setScale(3);

														spimg
																.setOrigin(
																		spimg
																				.getWidth() / 2,
																		spimg
																				.getHeight() / 2);

													}
												}),

												Actions
														.parallel(
																Actions
																		.scaleTo(
																				2,
																				2,
																				0.251f,
																				Interpolation.swing),
																Actions
																		.rotateTo(
																				360,
																				0.5f,
																				Interpolation.swing),
																Actions
																		.moveTo(
																				240
																						- block,
																				400
																						- block,
																				0.75f,
																				Interpolation.circle)),
												Actions.run(new Runnable() {

													@Override
													public void run() {
														System.out
																.println(block
																		+ " from center "
																		+ spimg
																				.getWidth()
																		+ "  "
																		+ spimg
																				.getHeight()
																		+ "  "
																		+ spimg
																				.getScaleX());
													}
												}),
												Actions
														.parallel(Actions
																.moveTo(
																		imgcol
																				.getX()
																				- block
																				* 0.25f,
																		imgcol
																				.getY()
																				- block
																				* 0.235f,
																		1.01f,
																		Interpolation.swing),
																Actions
																		.rotateBy(
																				360,
																				1f,
																				Interpolation.swing),
																Actions
																		.scaleTo(
																				0.5f,
																				0.5f,
																				0.75f,
																				Interpolation.circle)),

												Actions.run(new Runnable() {

													@Override
													public void run() {
														imgcol
																.addAction(Actions
																		.sequence(
																				Actions
																						.scaleTo(
																								0.95f,
																								0.95f,
																								0.1f,
																								Interpolation.elastic),
																				Actions
																						.scaleTo(
																								1.0f,
																								1.0f,
																								0.1f,
																								Interpolation.elastic)));
														spimg.remove();

														// The counter shows the number of teddies still
														// hidden.
														GetMatrix.alCollectLabel
																.get(0)
																.setText(
																		GetMatrix.alTeddyDetails
																				.size()
																				+ "");
														if (GetMatrix.MODE == 4) {
															// Progress is found / (total * 1.25) times 0.72 of
															// the bar width, with found = alTeddyPos.size() -
															// alTeddyDetails.size().
															progressBar
																	.setxy(((GetMatrix.alTeddyPos
																			.size() - GetMatrix.alTeddyDetails
																			.size()) / (GetMatrix.alTeddyPos
																			.size() * 1.25f))
																			* (progressBar
																					.getWidth() * 0.72f));
															progressbarFlower();

														}
														if (GetMatrix.alTeddyDetails
																.size() == 0) {
															GetObjects
																	.getImage(
																			groupCollectAfter,
																			ScreenLoading.strPkg
																					+ "check.png",
																			imgcol
																					.getX()
																					- block
																					* 0.0f,
																			imgcol
																					.getY()
																					- block
																					* 0.20f,
																			block * 0.5f,
																			block * 0.5f,
																			1f,
																			1f,
																			true,
																			Touchable.disabled,
																			manager);
														}
																
													}
												})));

						// the finished entry was removed, so the same index now holds the next one
						continue;
					}

					amt++;

				}

			} else if (GetMatrix.MODE >= 5 && GetMatrix.MODE < 8) {
				// Modes 5 to 7: each cleared tile whose kind is a goal kind sends a copy to that
				// kind's icon, and the copy is counted on arrival.
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);

					if (img != null) {
						for (int k = 0; k <GetMatrix.alCollectType.size(); k++) {
							final Image imgcol = GetMatrix.alCollectImg.get(k);
							int index=GetMatrix.alCollectType.get(k);
							if(img.value%10 == index)
							{
								// A copy in the effects layer makes the flight; spriteontouchup
								// removes the tile itself.
								final Image imgch = GetObjects.getImage(groupExtra,
										ScreenLoading.strPkg + (img.value % 10)
												+ ".png", img.getX(), img.getY(), block,
										block, 1, 1, true, Touchable.enabled, manager);
								
								// The goal index travels with the copy so the callback updates the
								// right counter.
								imgch.setUserObject(k);
								
								if (!FruitSplashLine.isSoundPause)
									FruitSplashLine.soundCollect.play();

								imgch
										.addAction(Actions
												.sequence(Actions.parallel(Actions
														.rotateBy(180, 0.5f,
																Interpolation.circle),
														Actions.moveTo(
																imgcol.getX()
																		- block * 0.25f,
																imgcol.getY()
																		- block * 0.235f,
																0.5f,
																Interpolation.circle),
														Actions.scaleTo(0.5f,
																0.5f, 0.5f,
																Interpolation.circle)),
														Actions.run(new Runnable() {

															@Override
															public void run() {
																imgch.remove();
																int tempindex=(Integer)imgch.getUserObject();
																if (GetMatrix.alCollectCrntSize
																		.get(tempindex) < GetMatrix.alCollectTSize
																		.get(tempindex))
																	GetMatrix.alCollectCrntSize
																			.set(
																					tempindex,
																					GetMatrix.alCollectCrntSize
																							.get(tempindex) + 1);
																GetMatrix.alCollectLabel
																		.get(tempindex)
																		.setText(
																				((GetMatrix.alCollectTSize
																						.get(tempindex) - GetMatrix.alCollectCrntSize
																						.get(tempindex)) + ""));

																// Mode 5 has one goal, so only index 0 drives the
																// bar.
																if (GetMatrix.MODE == 5) {
																	progressBar
																			.setxy((GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f ))*(progressBar
																					.getWidth()*0.72f));
																	progressbarFlower();
																} else if (GetMatrix.MODE == 6) {
																	// Mode 6 splits the bar between two goals at 0.36 of
																	// the width each; mode 7 below splits it three ways
																	// at 0.24. Each share fills to at most 1 / 1.25 =
																	// 0.8 of itself.
																	progressBar
																			.setxy(((GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f)))*(progressBar
																					.getWidth()*0.36f)+((GetMatrix.alCollectCrntSize
																					.get(1) / (GetMatrix.alCollectTSize
																					.get(1)*1.25f )))*(progressBar
																					.getWidth()*0.36f));
																	progressbarFlower();
																} else if (GetMatrix.MODE == 7) {
																	progressBar
																			.setxy(((GetMatrix.alCollectCrntSize
																					.get(0) / (GetMatrix.alCollectTSize
																					.get(0)*1.25f)))*(progressBar
																					.getWidth()*0.24f)+((GetMatrix.alCollectCrntSize
																					.get(1) / (GetMatrix.alCollectTSize
																					.get(1)*1.25f )))*(progressBar
																					.getWidth()*0.24f)+((GetMatrix.alCollectCrntSize
																					.get(2) / (GetMatrix.alCollectTSize
																					.get(2)*1.25f )))*(progressBar
																					.getWidth()*0.24f));
																	progressbarFlower();
																	
																}
																
																if (GetMatrix.alCollectTSize
																		.get(tempindex)
																		- GetMatrix.alCollectCrntSize
																				.get(tempindex) <= 0) {
																	GetObjects
																			.getImage(
																					groupCollectAfter,
																					ScreenLoading.strPkg
																							+ "check.png",
																					imgcol
																							.getX()
																							- block
																							* 0.0f,
																					imgcol
																							.getY()
																							- block
																							* 0.20f,
																					block * 0.5f,
																					block * 0.5f,
																					1f,
																					1f,
																					true,
																					Touchable.disabled,
																					manager);
																}
																
															}
														})));
									
								}

								
							}
							
						}

					}

			} else if (GetMatrix.MODE == 8) {
				// Mode 8: a cleared tile frees one caged cell next to it, tried in the order
				// below, above, right, left. Freeing removes the cell from alTeddyPos, so from
				// then on tiles drop into it and it refills.
				System.out.println(" mode is cage means 8");
				for (int j = 0; j < all.size(); j++)
				{
					final MyImage img = all.get(j);
					System.out.println("searching for "+img.i+img.j+"  at ");
					if (img != null
							&& GetMatrix.alTeddyPos.contains((img.i + 1) * 10
									+ img.j)) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i + 1 == imgch.i && img.j == imgch.j) {
								System.out.println(" i+1 found at "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains((img.i - 1) * 10
									+ img.j)) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i - 1 == imgch.i && img.j == imgch.j) {
								System.out.println(" i-1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ (img.j + 1))) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i == imgch.i && img.j + 1 == imgch.j) {
								System.out.println(" j+1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					} else if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ (img.j - 1))) {
						ArrayList<MyImage> al = GetMatrix.alCollectImgInner
								.get(0);

						for (int k = 0; k < al.size(); k++) {
							final MyImage imgch = al.get(k);
							if (img.i == imgch.i && img.j - 1 == imgch.j) {
								System.out.println(" j-1 found "+img);
								al.remove(imgch);
								GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
										.indexOf((imgch.i * 10 + imgch.j)));
								addactiononcage(imgch);
								break;
							}
						}
					}

				}
			} else if (GetMatrix.MODE == 9) {
				// Mode 9: a cleared tile on a listed cell puts a fill tile there, which spins and
				// scales to full size. The cell leaves alTeddyPos, so it counts only once.
				for (int j = 0; j < all.size(); j++) {
					final MyImage img = all.get(j);
					if (img != null
							&& GetMatrix.alTeddyPos.contains(img.i * 10
									+ img.j)) {
						Image imgch = GetObjects
								.getImage(
										groupCollectBefore,
										ScreenLoading.strPkg + "fill.png",
										startx
												+ (block * img.j)
												+ (gap * (img.j + 1)),
										starty
												- (block * img.i)
												- (gap * (img.i + 1)),
										block,
										block,
										0,
										0f,
										true,
										Touchable.disabled,
										manager);
						GetMatrix.alTeddyPos.remove(GetMatrix.alTeddyPos
								.indexOf((img.i * 10 + img.j)));
						
						if (!FruitSplashLine.isSoundPause)
							FruitSplashLine.soundTile.play();
						imgch
								.addAction(Actions
												.sequence(Actions
														.parallel(
																Actions
																		.rotateBy(
																				360,
																				0.45f,
																				Interpolation.bounce),
																Actions
																		.scaleTo(
																				1.0f,
																				1.0f,
																				0.5f,
																				Interpolation.swing)
																)));

						// Counted as soon as the fill tile is placed, unlike modes 2 and 3, which
						// count on arrival.
						if (GetMatrix.alCollectCrntSize.get(0) < GetMatrix.alCollectTSize
								.get(0))
							GetMatrix.alCollectCrntSize.set(0,
									GetMatrix.alCollectCrntSize.get(0) + 1);
						GetMatrix.alCollectLabel.get(0).setText(
								((GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
										.get(0)) + ""));


						if (GetMatrix.MODE == 9) {
							progressBar
									.setxy((GetMatrix.alCollectCrntSize
											.get(0) / (GetMatrix.alCollectTSize
											.get(0) * 1.25f))
											* (progressBar.getWidth()*0.72f));
							progressbarFlower();
						}
						
						if (GetMatrix.alCollectTSize.get(0)
								- GetMatrix.alCollectCrntSize.get(0) <= 0) {
							GetObjects.getImage(groupCollectAfter,
									ScreenLoading.strPkg + "check.png",

									GetMatrix.alCollectImg.get(0).getX() - block * 0.0f,
									GetMatrix.alCollectImg.get(0).getY() - block * 0.20f,
									block * 0.5f, block * 0.5f, 1f, 1f, true,
									Touchable.disabled, manager);
						}

					}
				}
			}

			// Stripe reward for a player chain longer than 5; boosters set MIN_TOUCH_UP to 1, so
			// they do not earn it. Candidates are tiles that are not already striped and not in
			// the chain.
			if (alCrntObj.size() > 5 && MIN_TOUCH_UP == 3) {
				alBalImg.clear();
				if(!isfromautomatic)
				{
				MyImage img;
				for (int k = 0; k < alTotalObj.size(); k++) {
					img = alTotalObj.get(k);
					if (img != null && img.animation == null
							&& !alCrntObj.contains(img)) {
						alBalImg.add(img);
					}
				}
				}
				if (alBalImg.size() > 0 && !isfromautomatic) {
					byte powerupCount = 0;
						// One stripe per three tiles beyond five: 6 to 8 tiles give 1, 9 to 11
						// give 2, 12 give 3.
						for (int k = 5; k < alCrntObj.size(); k += 3) {
						powerupCount++;

						}
					System.out
							.println(" total powerups found  " + powerupCount);
					// Stripes are awarded only if there are enough candidates for all of them.
					if (alBalImg.size() >= powerupCount) {
						for (int k = 0; k < powerupCount; k++) {

							// The first powerupCount objects of the selection are used as the
							// launch points.
							MyImage point1 = alCrntObj.get(k);
							// Each random pick leaves the candidate list, so no tile gets two
							// stripes in one turn.
							final MyImage point2 = alBalImg.get(FruitSplashLine.randomObj
									.nextInt(alBalImg.size()));
							alBalImg.remove(point2);

							float f1, f2;
							if (point1.getY() > point2.getY()) {
								f1 = point1.getY();
								f2 = point2.getY();
							} else {
								f1 = point2.getY();
								f2 = point1.getY();
							}

							// Flight time scales with the ratio of the higher y to the lower: 500
							// and 250 give 2, so 0.7 s.
							float distance = f1 / f2;

							final Image tempImg = GetObjects.getImage(
									groupExtra, ScreenLoading.strPkg
											+ "point.png", (point1.getX()),
									(point1.getY()), block * 0.4f,
									block * 0.4f, 1, 1, true,
									Touchable.disabled, manager);
							// Even k adds 10 (row stripe) and odd k adds 20 (column stripe), so
							// stripes alternate: a kind 3 tile becomes 13 or 23.
							point2.value += (k%2 == 0 ? 1:2) * 10;
							tempImg
									.addAction(Actions
											.sequence(
													Actions
															.moveTo(
																	(point2
																			.getX())
																			+ block
																			* 0.3f,
																	(point2
																			.getY())
																			+ block
																			* 0.3f,
																	distance * 0.35f,
																	Interpolation.circle),
													Actions
															.run(new Runnable() {

																@Override
																public void run() {
																	tempImg
																			.remove();
																	// The target shrinks and turns over 0.175 s, takes
																	// its stripe animation, then grows back upright.
																	point2
																			.addAction(Actions
																					.sequence(
																							Actions
																									.parallel(
																											Actions
																													.rotateTo(
																															180,
																															0.175f,
																															Interpolation.elastic),
																											Actions
																													.scaleTo(
																															0.0f,
																															0.0f,
																															0.175f,
																															Interpolation.swing)),
																							Actions
																									.run(new Runnable() {

																										@Override
																										public void run() {
																											// Column frames when value / 10 is 2, row frames
																											// otherwise.
																											point2
																													.makeAnimation(
																															groupObject,
																															point2.value/10==2 ? regionc : regionr,
																																			point2.value/10==2);																												
																										}
																									}),
																							Actions
																									.parallel(
																											Actions
																													.rotateTo(
																															0.0f,
																															0.175f,
																															Interpolation.elastic),
																											Actions
																													.scaleTo(
																															1.0f,
																															1.0f,
																															0.175f,
																															Interpolation.swing))));

																}
															})));

						}
					}

				}
				
			}

			// Score is added before removal starts.
			increaseScoreSlowly( scoreVal);
			
			// Gap between removals: 6 * 0.07 = 0.42 s per tile in one-by-one mode, otherwise 0.01
			// s.
			if (FruitSplashLine.isOneByOneSprite) {
				
				System.out.println(" animation time "
						+ (regionFruit[0].length * animTime));
				spriteontouchup(regionFruit[0].length * animTime, isfromautomatic);
			} else {
				spriteontouchup(0.01f, isfromautomatic);
			}
			

		}
		
	}

	/**
	 * Fades and spins a freed cage, then counts it, updates the counter and bar, and adds a check
	 * mark once all cages are freed.
	 */
	public void addactiononcage(final MyImage img) {

		if (!FruitSplashLine.isSoundPause)
			FruitSplashLine.soundTile.play();

		img.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f),
						Actions.rotateBy(180f, 0.24f)), Actions.run(new Runnable() {

					public void run() {

						img.remove();

						if (GetMatrix.alCollectCrntSize.get(0) < GetMatrix.alCollectTSize
								.get(0))
							GetMatrix.alCollectCrntSize.set(0,
									GetMatrix.alCollectCrntSize.get(0) + 1);
						GetMatrix.alCollectLabel.get(0).setText(
								""
										+ (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
												.get(0)));

						if (GetMatrix.MODE == 8) {
							progressBar
									.setxy(GetMatrix.alCollectCrntSize.get(0)
											/ (GetMatrix.alCollectTSize.get(0) * 1.25f)
											* (progressBar.getWidth() * 0.72f));

							progressbarFlower();
						}

						if ((GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize
								.get(0)) <= 0) {
							GetObjects.getImage(
									groupCollectAfter,
									ScreenLoading.strPkg + "check.png",
									GetMatrix.alCollectImg.get(0).getX()
											- block * 0, GetMatrix.alCollectImg
											.get(0).getY()
											- block * 0.2f, block * 0.5f, block * 0.5f,
									1, 1, true, Touchable.disabled, manager);
						}
					}
				})));
	}


	/**
	 * Removes the tiles in all one by one. Sweep visuals for the recorded stripes play first. An
	 * action repeated all.size() times then takes the next tile at each step, clears its matrix
	 * cell, plays its burst and floats its score. The last step waits 6 * animTime before handing
	 * over to shifting and filling.
	 */
	public void spriteontouchup(float delay, final boolean isfromautomatic) {
		actcount = 0;

		if (actor == null) {
			actor = new Actor();
			actor.setName("");
			groupCommon.addActor(actor);
		}

		actcount = 0;

		// Only the visuals fire here; the swept tiles are already in all.
		for (int h = 0; h < alrowspr.size(); h++) {

			destroyrow(alrowspr.get(h));
		}
		for (int k = 0; k < alcolspr.size(); k++) {

			destroycol(alcolspr.get(k));
		}

		alrowspr.clear();
		alcolspr.clear();

		// Each step runs the removal and then waits delay: 5 tiles at 0.42 s take about 2.1 s.
		actor.addAction(Actions.repeat(
				all.size(),
				Actions.sequence(Actions.run(new Runnable() {

					public void run() {
						MyImage img = null;

						if (actcount < all.size()) {
							img = all.get(actcount);
						}
						if (img != null) {

							img.setScale(0.0f);

							img.remove();
							// -1 marks the cell as emptied, which the shift and fill code looks
							// for.
							GetMatrix.matrix[img.i][img.j] = -1;

							if (img.animation != null) {

								img.animation.removeAnimationObject();
								img.animation = null;
							}

							// 18 frames at 0.03 s, 1.6 tiles square, offset by 0.3 tile so the
							// burst is centred on the cell.
							new SingleSheetAnimation(groupExtra, GetObjects
									.getAssetTexture(ScreenLoading.strPkg
											+ "spr" + img.value % 10 + ".png"),
									0.03f, 18, startx + (img.j) * block + (img.j + 1)
											* gap - block * 0.3f, starty - block
											* img.i - (img.i + 1) * gap - block
											* 0.3f, block * 1.6f, block * 1.6f);

							// The label shows the same positional score that was summed on
							// touch-up, in a font chosen by the plain value 1 to 5; striped values
							// fall through to the last font.
							GetObjects
									.getLabel(
											groupExtra,
											"+"
													+ getCurrentObjectScoreValue(actcount),
											(img.value == 1 ? FruitSplashLine.fPlayspr1
													: img.value == 2 ? FruitSplashLine.fPlayspr2
															: img.value == 3 ? FruitSplashLine.fPlayspr3
																	: img.value == 4 ? FruitSplashLine.fPlayspr4
																			: FruitSplashLine.fPlayspr5),
											Color.WHITE, startx + img.j * block
													+ (img.j + 1) * gap, starty -
													block * img.i
													- (img.i + 1) * gap
													+ block * 0.8f, block, true,
											Touchable.disabled, false, 2).addAction(
											Actions.sequence(Actions.parallel(Actions.moveBy(0,
													block * 2, regionFruit[(img.value % 10) - 1].length
															* animTime * 4, Interpolation.swing), Actions
													.fadeOut(regionFruit[(img.value % 10) - 1].length
															* animTime * 3.5f, Interpolation.bounce)),
													Actions.removeActor()));

							// Only the last tile schedules the follow-up, after one more 0.42 s.
							if (actcount == all.size() - 1) {
								dummyActor.addAction(Actions.sequence(Actions.delay(regionFruit[(img.value % 10) - 1].length * animTime), Actions.run(new Runnable() {

									public void run() {

										// Counts moves and refills. Both branches fill, but when
										// tiles sit above holes they are moved down first, so the
										// refill covers only cells that are still empty.
										boolean isShiftingPossible = isShiftingHappens();

										if (isShiftingPossible) {

											System.out.println(" animation finished going for shifting");

											calculateShiftingFilling();
											// isfromautomatic is passed on so that a result found
											// in the bonus phase gets its 0.5 s delay.
											filling(isfromautomatic);

										} else {
											if (!isShiftingPossible) {

												System.out.println(" shifting not possible so going in filling ");

												filling(isfromautomatic);

											}
										}

									}

								})));
							}

							actcount++;
						}

					}
				}), Actions.delay(delay))));
	}

	/**
	 * Starts a chain at actor if none is active; in the timed mode the first touch starts the
	 * clock. The reachable set is the hint tiles during the tutorial, and otherwise every tile of
	 * the same kind (outside cages in mode 8). Reachable tiles are raised above the overlay and
	 * the touched tile is selected; a striped start tile widens the reach at once.
	 */
	public void touchdownwork(Actor actor) {

		if (actor != null && actor instanceof MyImage) {
			System.out.println(" inside touch down " + actor);

			// The empty-actions check keeps later touches from stacking a second countdown.
			if (GetMatrix.MODE == 1
					&& labelTime.getActions().size == 0) {

				// one-second countdown, started on the first touch
				labelTime.addAction(Actions.repeat(
						GetMatrix.TTIME,
						Actions.sequence(Actions.run(new Runnable() {

							// Each tick decrements TIME at once and then waits 1 s, so 60 seconds
							// give 60 ticks. At 0 the result is judged unless a panel is already
							// shown.
							public void run() {
								TIME--;

								labelTime.setText("" + TIME);
								if (TIME <= 0 && groupPass == null) {

									String isWinLose = isLevelPassFailNothing();

									if (isWinLose != null) {
										System.out.println(" level " + isWinLose);

										passFailWork(isWinLose);
									}
								}

							}
						}), Actions.delay(1.0f))));
			}

			MyImage img = (MyImage) actor;
			System.out.println(block + " touch img i j letter  " + img.i + " "
					+ img.j + "  " + img.value + "  " + img.getScaleX());

			// A touch while a chain exists does nothing here; the drag code extends the chain
			// instead.
			if (alCrntObj.size() == 0) {

				removeActionsOnHintObjects();

				alTouchEligibleObject.clear();

				System.out.println(row + "   " + col + " total object in matrix "
						+ alTotalObj.size());

				// Tutorial steps 0 and 3 restrict reach to the hint tiles, which are detached so
				// they can be re-added above the overlay.
				if (!FruitSplashLine.isHelpDisable
						&& (FruitSplashLine.helpVal == 0 || FruitSplashLine.helpVal == 3)) {
					for (int h = 0; h < alHint.size(); h++) {

						alTouchEligibleObject.add(alHint.get(h));
						alHint.get(h).remove();
					}
				} else {
					// Otherwise reach is every tile of the same kind anywhere on the board, since
					// a chain holds only one kind.
					for (int i = 0; i < row; i++) {
						for (int j = 0; j < col; j++) {

							if (img.value % 10 == GetMatrix.matrix[i][j] % 10
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(i * 10 + j)))) {

								// alTotalObj is row-major, so the cell's tile is at col * i + j.
								MyImage img3 = alTotalObj.get(col * i + j);

								if (img3 != null) {
									alTouchEligibleObject.add(img3);
									img3.remove();
								}

							}
						}
					}

				}

				imgTransparent.remove();
				// The overlay is placed from y 136 and shown over the board.
				imgTransparent.setPosition(0, 136);
				groupObject.addActor(imgTransparent);
				imgTransparent.setVisible(true);

				// Adding the reachable tiles after the overlay draws them above it.
				for (int i = 0; i < alTouchEligibleObject.size(); i++) {
					groupObject.addActor(alTouchEligibleObject.get(i));
					alTouchEligibleObject.get(i).updateAnimGroup();

				}

				addActionsOnSelected(img);

				// A striped start tile extends reach along its row or column before any drag.
				if (img.value / 10 > 0) {
					addinginrowcol();
				}
				if (!FruitSplashLine.isSoundPause)
					FruitSplashLine.soundObjAdd.play();
			}
		}

	}

	/**
	 * Sets all to the chain plus every tile its stripes sweep, and raises swept tiles above the
	 * overlay as reachable. When the chain holds a stripe, the first loop leaves first at the
	 * chain's last index and spr at the last stripe's value. The first pass sweeps from that last
	 * tile in spr's direction, e.g. chain 3, 13, 3 sweeps the final 3's row. Swept tiles are
	 * appended to all and scanned too, so stripes among them fire in turn. A chain with no stripe
	 * leaves all equal to the chain.
	 */
	public void addinginrowcol() {
		all.clear();
		alrowspr.clear();
		alcolspr.clear();

		for (int p = 0; p < alCrntObj.size(); p++) {
			all.add(alCrntObj.get(p));
		}

		int first = -1, spr = -1;

		for (int l = 0; l < all.size(); l++) {
			if (all.get(l) != null && all.get(l).value / 10 > 0) {
				spr = all.get(l).value;

			} else if (first <= -1 || all.get(l).value / 10 != 0) {
				continue;
			}
			first = l;

		}
		if (first > -1) {

			boolean blnrowsprfound = false;

			for (int q = first; q < all.size(); q++) {

				MyImage img2 = all.get(q);

				// Row sweep: every non-null tile of img2's row, skipping caged cells in mode 8.
				if ((all.get(q) != null && img2.value / 10 == 1)
						|| (blnrowsprfound == false && spr / 10 == 1)) {

					// A stripe is recorded once for its sweep visual.
					if (!alrowspr.contains(img2)) {
						alrowspr.add(img2);
					}

					for (int j = 0; j < col; j++) {
						MyImage img3 = alTotalObj.get(img2.i * col + j);

						if (img3 != null
								&& !alTouchEligibleObject.contains(img3)
								&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
										.contains(img3.i * 10 + img3.j)))) {
							alTouchEligibleObject.add(img3);
							img3.remove();
							groupObject.addActorAfter(imgTransparent, img3);
							img3.updateAnimGroup();

						}

						if (img3 != null
								&& !all.contains(img3)
								&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
										.contains(img3.i * 10 + img3.j))))
							all.add(img3);
					}

				} else {
					// Column sweep: every tile of img2's column, with the same cage rule.
					if (img2 != null && img2.value / 10 == 2
							|| (blnrowsprfound == false && spr / 10 == 2)) {

						if (!alcolspr.contains(img2))
							alcolspr.add(img2);
						for (int i = 0; i < row; i++) {
							// Column index is img2.j + col * i, walking i over the rows.
							MyImage img3 = alTotalObj.get(img2.j + col * i);

							if (!alTouchEligibleObject.contains(img3)
									&& img3 != null
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(img3.i * 10 + img3.j)))) {
								alTouchEligibleObject.add(img3);
								img3.remove();

								groupObject.addActorAfter(imgTransparent,
										img3);
								img3.updateAnimGroup();

							}
							if (img3 != null
									&& !all.contains(img3)
									&& ((GetMatrix.MODE != 8) || (GetMatrix.MODE == 8 && !GetMatrix.alTeddyPos
											.contains(img3.i * 10 + img3.j)))) {
								all.add(img3);
							}
						}
					}
				}

				// After the first pass only real stripes sweep.
				if (blnrowsprfound == false) {
					blnrowsprfound = true;
				}

			}

		}
	}

	/**
	 * Pulses the tile forever and appends it to the chain. The pulse uses relative scaleBy steps,
	 * so clearing it also needs an explicit setScale(1).
	 */
	public void addActionsOnSelected(final MyImage img) {

		// Each cycle shrinks by 0.15 in x and 0.1 in y over 0.2 s, then grows back.
		img.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-0.15f,
				-0.1f, 0.2f, Interpolation.circle), Actions.scaleBy(0.15f,
				0.1f, 0.2f, Interpolation.circle))));

		alCrntObj.add(img);

	}

	/**
	 * Adds points: updates star progress, fills the bar in modes 0 and 1, and raises SCORE in ten
	 * steps.
	 */
	public void increaseScoreSlowly(final int points) {
		// With TMOVES above 0, these lines reduce to eachtimestarvalue = 0.6 * total points /
		// TSCORE. So 3 stars need about 1.17 times TSCORE and 2 stars about 0.83 times.
		eachTimeValuePBar = GetMatrix.TSCORE / (GetMatrix.TMOVES * 0.6f);

		gotEachTimeValuePBar += points / eachTimeValuePBar;
		eachtimestarvalue = gotEachTimeValuePBar / GetMatrix.TMOVES;

		if (GetMatrix.MODE == 1) {

			// Bar fill uses SCORE + points, since SCORE only catches up over the next ten steps.
			// Mode 1 divides by TSCORE * 1.125 and mode 0 by TSCORE * 1.25.
			progressBar
					.setxy(((SCORE + points) / (GetMatrix.TSCORE * 1.125f))
							* (progressBar.getWidth() * 0.72f));

			progressbarFlower();

		} else if (GetMatrix.MODE == 0) {
			progressBar
					.setxy(((SCORE + points) / (GetMatrix.TSCORE * 1.25f))
							* (progressBar.getWidth() * 0.72f));

			progressbarFlower();
		}

		// The score rises in 10 steps of points / 10 using integer division. Points of 55 add 5 per
		// step, 50 in all.
		labelScore.addAction(Actions.repeat(10, Actions.sequence(Actions
				.delay(0.0005f), Actions.run(new Runnable() {

			public void run() {
				SCORE += points / 10;

				labelScore.setText("" + SCORE);
			}
		}))));

	}

	/**
	 * Opens each flower once, when the bar ratio reaches 0.25, 0.5 and 0.7. The user object "full"
	 * marks an opened flower so later calls skip it. Each flower shrinks and spins away, takes the
	 * open image, and spins back at full size.
	 */
	public void progressbarFlower() {

		float gRatio = progressBar.getRatio();

		if (gRatio >= 0.25f && imgStar1.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar1.setUserObject("full");
			imgStar1.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							// The first flower resizes to 67.2 after it has shrunk; the other two
							// resize before their animation starts.
							imgStar1.setSize(67.2f, 67.2f);
							imgStar1.setPosition(imgStar1.getX() - 9.599999f,
									imgStar1.getY() - 25.92f);
							imgStar1.setOrigin(imgStar1.getWidth() / 2,
									imgStar1.getHeight() / 2);

							imgStar1.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions
					.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.swing),
							Actions.rotateBy(-180, 0.7f, Interpolation.swing))));

		}
		if (gRatio >= 0.5f && imgStar2.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar2.setUserObject("full");

			imgStar2.setSize(67.2f, 67.2f);
			imgStar2.setPosition(imgStar2.getX() - 9.599999f,
					imgStar2.getY() - 25.92f);
			imgStar2.setOrigin(imgStar2.getWidth() / 2,
					imgStar2.getHeight() / 2);
			imgStar2.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							imgStar2.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.circle),
							Actions.rotateBy(-180, 0.7f, Interpolation.circle))));

		}
		if (gRatio >= 0.7f && imgStar3.getUserObject() == null) {

			if (!FruitSplashLine.isSoundPause)
				FruitSplashLine.soundStar.play();

			imgStar3.setUserObject("full");

			imgStar3.setSize(67.2f, 67.2f);
			imgStar3.setPosition(imgStar3.getX() - 9.599999f,
					imgStar3.getY() - 25.92f);
			imgStar3.setOrigin(imgStar3.getWidth() / 2,
					imgStar3.getHeight() / 2);
			imgStar3.addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.02f, 0.02f, 0.7f, Interpolation.circle),
					Actions.rotateBy(180, 0.7f, Interpolation.circle)),
					Actions.run(new Runnable() {

						public void run() {

							imgStar3.setDrawable(new SpriteDrawable(new Sprite(
									GetObjects
											.getAssetTexture(ScreenLoading.strPkg
													+ "floweropen.png",
													manager))));

						}
					}), Actions.parallel(
							Actions.scaleTo(1f, 1f, 0.7f, Interpolation.circle),
							Actions.rotateBy(-180, 0.7f, Interpolation.circle))));

		}
	}

	/**
	 * Clears the screen, then draws the background stage and the game stage. While paused, the
	 * game stage is drawn but not acted, so every Action-based timer and animation holds still.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		bgStage.act();
		bgStage.draw();

		if (!isgamepause)
			stage.act();
		stage.draw();
	}

	@Override
	public void pause() {
		isgamepause = true;
	}

	@Override
	public void resume() {
		isgamepause = false;

	}

	/**
	 * Leaving the screen resets the board and removes every layer group from the shared stage.
	 */
	@Override
	public void hide() {

		clean();

		isBackPressed = false;
		dispose();
	}

	/**
	 * Removes each layer group from the stage after emptying it; the fields keep their references.
	 */
	@Override
	public void dispose() {

		if (groupCommon != null) {
			groupCommon.clear();
			groupCommon.remove();
		}
		if (groupObject != null) {
			groupObject.clear();
			groupObject.remove();
		}
		if (groupExtra != null) {
			groupExtra.clear();
			groupExtra.remove();
		}
		if (groupTarget != null) {
			groupTarget.clear();
			groupTarget.remove();
		}
		if (groupHelp != null) {
			groupHelp.clear();
			groupHelp.remove();
		}
		if (groupPass != null) {
			groupPass.clear();
			groupPass.remove();
		}
		if (groupCollectAfter != null) {
			groupCollectAfter.clear();
			groupCollectAfter.remove();
		}
		if (groupCollectBefore != null) {
			groupCollectBefore.clear();
			groupCollectBefore.remove();
		}
		if (groupBooster != null) {
			groupBooster.clear();
			groupBooster.remove();
		}

	}

	/**
	 * Empties the board for the next init(). It removes checkerboard and border images, tiles,
	 * chain lists, the star flowers and the goal and overlay groups, and resets SCORE, MOVES and
	 * star progress. HUD labels, the progress bar object and the booster bar stay.
	 */
	public void clean()
	{
		int k;

		if (groupCommon != null)
		{
			k = 0;
			// The index does not advance after a removal, since the next child moves into slot k.
			while (k < groupCommon.getChildren().size)
			{
				// remove all behind and border images
				if ("behind".equals(groupCommon.getChildren().get(k).getName()))
				{
					groupCommon.getChildren().get(k).remove();
				} else if ("border".equals(groupCommon.getChildren().get(k)
						.getName()))
				{
					groupCommon.getChildren().get(k).remove();
				} else
				{
					k++;
				}
			}

			// remove transparent image

			for (int i = 0; i < groupCommon.getChildren().size; i++)
			{
				// Only the first child named trans is removed.
				if ("trans".equals(groupCommon.getChildren().get(i).getName()))
				{
					groupCommon.getChildren().get(i).remove();
					break;
				}
			}

		}
		// All tiles go; init() creates new ones.
		groupObject.clear();

		alCrntObj.clear();
		alLine.clear();
		alTotalObj.clear();
		all.clear();
		alTouchEligibleObject.clear();

		SCORE = 0;
		gotEachTimeValuePBar = 0f;
		MOVES = 0;

		if (labelScore != null)
			labelScore.setText(SCORE + "");
		if (labelMoves != null)
			labelMoves.setText(MOVES + "");
		// TIME is not reset here; init() sets it again for timed levels.
		if (labelTime != null)
			labelTime.setText(TIME + "");


		if (imgStar1 != null)
		{
			imgStar1.remove();
			imgStar1 = null;
		}
		if (imgStar2 != null)
		{
			imgStar2.remove();
			imgStar2 = null;
		}
		if (imgStar3 != null)
		{
			imgStar3.remove();
			imgStar3 = null;
		}
		// The bar is emptied for the next level.
		progressBar.setxy(0);


		groupCollectAfter.clear();
		groupCollectBefore.clear();

		groupTarget.clear();
	}

	@Override
	public boolean keyDown(int keycode)
	{
		// handle the back key
		if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.DEL)
				|| (keycode == Input.Keys.ESCAPE))
		{

			// Back, Delete or Escape opens the pause menu once. It is ignored while the goal panel
			// is up (groupTarget has children) or while a menu, bonus or result is active.
			// Returning false still passes the key on.
			if (!isBackPressed && groupTarget.getChildren().size == 0)
			{
				isBackPressed = true;
				if (!FruitSplashLine.isSoundPause)
					FruitSplashLine.soundClick.play();
				backbuttonwork();
				System.out.println(" back has been pressed ");
			}
		}

		return false;
	}

	/**
	 * Stops actions and resets scale and rotation on one actor; a null actor raises
	 * NullPointerException.
	 */
	public void clearActionsFromActor(Actor actor)
	{
		if (actor == null)
			throw new NullPointerException();

		actor.clearActions();
		actor.setScale(1);
		actor.setRotation(0);
	}

	/**
	 * Same reset for a list. isRemove also detaches each image, as used for connectors.
	 */
	public void clearActionsFromMyImage(ArrayList<MyImage> al, boolean isRemove)
	{
		MyImage image;
		if (al == null)
			throw new NullPointerException();

		for (int i = 0; i < al.size(); i++)
		{
			image = al.get(i);
			image.clearActions();
			image.setScale(1);
			image.setRotation(0);
			if (isRemove)
				image.remove();
		}
	}

	/**
	 * Debug print of a matrix, one row per line.
	 */
	public void printMatrix(int mat[][], String str)
	{
		System.out.println(str);
		for (int x = 0; x < mat.length; x++)
		{
			for (int y = 0; y < mat[x].length; y++)
			{
				System.out.print(mat[x][y] + " ");
			}
			System.out.println();
		}
	}

	/**
	 * Simulates the drop on a copy of the matrix: each empty cell, scanned bottom-up, takes the
	 * nearest tile above it, and the moves are counted in shiftCounter. Every cell still -1
	 * afterwards, unless under a cage in mode 8, is then counted in fillingCounter. Returns
	 * whether any tile moves.
	 */
	public boolean isShiftingHappens()
	{
		shiftCounter = 0;

		fillingCounter = 0;

		int currentRow;

		// copy this matrix into temp matrix
		tempMatrix = new int[row][col];
		for (int r = 0; r < row; r++)
		{
			for (int c = 0; c < col; c++)
			{
				tempMatrix[r][c] = GetMatrix.matrix[r][c];
			}
		}

		// slide values down into the empty cells below them
		for (int r = row - 1; r >= 0; r--)
		{
			for (int c = 0; c < col; c++)
			{
				// Cells of 0 are walked past, so tiles fall across them, but only negative cells
				// receive a tile.
				if (tempMatrix[r][c] < 0) // for -1 removed and 0 by teddy
				{
					// shift procedure here
					currentRow = r;

					// Column rows 0 to 3 as 2, -1, 3, -1: row 3 takes the 3, then row 2 takes the
					// 2, giving -1, -1, 2, 3 with 2 shifts and 2 cells to fill.
					while (currentRow >= 0
							&& (tempMatrix[currentRow][c] == -1 || tempMatrix[currentRow][c] == 0))
					{
						currentRow--;

						// In mode 8 a cage stops the search, so nothing falls through a caged
						// cell.
						if (GetMatrix.MODE == 8)
							if (GetMatrix.alTeddyPos.contains(currentRow * 10
									+ c))
							{
								currentRow = -1;
								break;
							}
					}
					// If the walk left the top or hit a cage, the cell stays empty for filling.
					if (currentRow >= 0)
					{
						tempMatrix[r][c] = tempMatrix[currentRow][c];
						tempMatrix[currentRow][c] = -1;
						shiftCounter++;
					}
				}
			}
		}


		// count empty cells that are not covered by a teddy
		for (int r = 0; r < row; r++)
		{
			for (int c = 0; c < col; c++)
			{
				boolean blockedByTeddy = false;

				// A cage at or above a cell keeps that cell from being refilled.
				if (GetMatrix.MODE == 8)
				{
					for (int r1 = r; r1 >= 0; r1--)
					{
						if (GetMatrix.alTeddyPos.contains(r1 * 10 + c))
						{
							blockedByTeddy = true;
							break;
						}
					}
				}

				if (tempMatrix[r][c] == -1 && !blockedByTeddy)
				{
					fillingCounter++;
				}
			}
		}

		return shiftCounter > 0;
	}

	/**
	 * Performs, on the real matrix, the drop that isShiftingHappens simulated, using the same
	 * walk, so the counts it made stay valid. Each moved tile's MyImage is found by its old i and
	 * j, takes its new cell and slides there over 0.51 s with a squash.
	 */
	public void calculateShiftingFilling()
	{
		for (int currentRow, i = row - 1; i >= 0; i--)
		{
			for (int j = 0; j < col; j++)
			{
				if (GetMatrix.matrix[i][j] < 0) // for -1 removed and 0 by teddy
				{
					currentRow = i;
					while (currentRow >= 0
							&& (GetMatrix.matrix[currentRow][j] == -1 || GetMatrix.matrix[currentRow][j] == 0))
					{
						currentRow--;

						if (GetMatrix.MODE == 8)
							if (GetMatrix.alTeddyPos.contains(currentRow * 10
									+ j))
							{
								currentRow = -1;
								break;
							}
					}
					if (currentRow >= 0)
					{
						GetMatrix.matrix[i][j] = GetMatrix.matrix[currentRow][j];
						GetMatrix.matrix[currentRow][j] = -1;

						MyImage tmp;
						// Tiles are matched by their old coordinates, which are updated at once,
						// so the next cell's search sees the new positions.
						for (int k = 0; k < groupObject.getChildren().size; k++)
						{
							if (groupObject.getChildren().get(k) instanceof MyImage)
							{
								tmp = (MyImage) groupObject.getChildren()
										.get(k);
								if (tmp.i == currentRow && tmp.j == j)
								{
									tmp.i = i;
									tmp.j = j;

									// Only the last move (shiftCounter at 1) adds a finishing log
									// callback; the motion is identical.
									if (shiftCounter > 1)
										tmp.addAction(Actions
												.sequence(Actions
														.parallel(
																Actions.moveTo(
																		startx
																				+ tmp.j
																				* block
																				+ gap
																				* (tmp.j + 1),
																		starty
																				- tmp.i
																				* block
																				- gap
																				* (i + 1),
																		0.51f,
																		interpolationCommon),

																Actions.sequence(
																		Actions.scaleTo(
																				1.1f,
																				1.2f,
																				0.25f),
																		Actions.scaleTo(
																				1,
																				1,
																				0.25f)))

														));
									else
										tmp.addAction(Actions
												.sequence(
														Actions.parallel(
																Actions.moveTo(
																		startx
																				+ tmp.j
																				* block
																				+ gap
																				* (tmp.j + 1),
																		starty
																				- tmp.i
																				* block
																				- gap
																				* (i + 1),
																		0.51f,
																		interpolationCommon),

																Actions.sequence(
																		Actions.scaleTo(
																				1.1f,
																				1.2f,
																				0.25f),
																		Actions.scaleTo(
																				1,
																				1,
																				0.25f))),
														Actions.run(new Runnable()
														{
															@Override
															public void run()
															{
																System.out
																		.println(" shifting is done and going for filling ");
															}
														})));

									shiftCounter--;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Refills empty cells or ends the turn. With nothing to fill, the result is judged at once.
	 * Otherwise each empty uncovered cell, bottom-up, reuses a tile removed this turn, gets a
	 * random kind and drops in from y 672; the last refill judges the result when it lands. A pass
	 * or fail found during the bonus phase waits 0.5 s before passFailWork.
	 */
	public void filling(final boolean isfromautomatic)
	{
		MyImage tmp;

		if (fillingCounter == 0) // means nothing left for falling or falled
		// means time to shuffling or hint
		{
			final String str = isLevelPassFailNothing();

			if ( str != null)
			{
				if (isfromautomatic)
				{
					groupObject.addAction(Actions.sequence(Actions.delay(0.5f),
							Actions.run(new Runnable()
							{
								@Override
								public void run()
								{
									passFailWork(str);
								}

							})));
				} else
				{
					passFailWork(str);
				}
			} else
			{
				// No result: rebuild alTotalObj from the tiles' new coordinates, free the boosters
				// and set up the next hint.
				changetotalobjectarraylist();
				groupBooster.setTouchable(Touchable.childrenOnly);

				hintAndShufflingWork();

			}

		}

		for (int i = row - 1; i >= 0; i--)
		{
			for (int j = 0; j < col; j++)
			{
				boolean blockedByTeddy = false;

				if (GetMatrix.MODE == 8)
				{
					for (int r1 = i; r1 >= 0; r1--)
					{
						if (GetMatrix.alTeddyPos.contains(r1 * 10 + j))
						{
							blockedByTeddy = true;
							break;
						}
					}
				}

				if (GetMatrix.matrix[i][j] == -1 && !blockedByTeddy)
				{
					// Removed tiles are recycled from all in order; a new MyImage is made only
					// when all is empty.
					if (all.size() > 0)
					{
						tmp = all.get(0);
					} else
					{
						// should never happen
						tmp = new MyImage(GetObjects
								.getAssetTexture(ScreenLoading.strPkg + "1.png"),
								-1, -1, -1, true);
					}
					if (all.size() > 0)
						all.remove(0);
					// A recycled tile that was striped loses its stripe animation.
					if (tmp.animation != null)
					{
						tmp.animation.removeAnimationObject();
						tmp.animation = null;
					}
					tmp.i = i;
					tmp.j = j;
					// Random kind from 1 to TOTALOBJ, e.g. 1 to 5; refills have no stripe.
					tmp.value = FruitSplashLine.randomObj.nextInt(FruitSplashLine.TOTALOBJ) + 1;

					GetMatrix.matrix[i][j] = tmp.value;
					// Actions left over from removal are cleared, and rotation, size and scale are
					// reset before reuse.
					tmp.clearActions();
					tmp.setRotation(0);
					tmp.setSize(block, block);
					// Starts at y 672, above the board, in its own column.
					tmp.setPosition(startx + block * j + gap * (j + 1), 672);
					tmp.setScale(1);
					tmp.setVisible(true);
					tmp.setDrawable(new SpriteDrawable(new Sprite(GetObjects
							.getAssetTexture(ScreenLoading.strPkg + tmp.value
									+ ".png", manager))));
					// Re-added at the end of groupObject, so it draws above older tiles.
					groupObject.addActor(tmp);
					// Only the refill made while fillingCounter is 1 carries the callback. All
					// refills drop for 0.51 s together, so it lands with the others.
					if (fillingCounter > 1)
					{
						tmp.addAction(Actions.sequence(Actions.parallel(
								Actions.moveTo(startx + tmp.j * block + gap
										* (tmp.j + 1), starty - tmp.i * block
										- gap * (i + 1), 0.51f,
										interpolationCommon),

								Actions.sequence(Actions.scaleTo(1.1f, 1.2f,
										0.25f), Actions.scaleTo(1, 1, 0.25f)))

						));

					} else
					{
						tmp.addAction(Actions.sequence(Actions.parallel(
								Actions.moveTo(startx + tmp.j * block + gap
										* (tmp.j + 1), starty - tmp.i * block
										- gap * (i + 1), 0.51f,
										interpolationCommon),

								Actions.sequence(Actions.scaleTo(1.1f, 1.2f,
										0.25f), Actions.scaleTo(1, 1, 0.25f))),
								Actions.run(new Runnable()
								{
									@Override
									public void run()
									{
										final String str = isLevelPassFailNothing();
										if ( str != null)
										{
											if (isfromautomatic)
											{
												groupObject
														.addAction(Actions
																.sequence(
																		Actions.delay(0.5f),
																		Actions.run(new Runnable()
																		{
																			@Override
																			public void run()
																			{
																				passFailWork(str);
																			}

																		})));
											} else
											{
												passFailWork(str);
											}
										} else
										{
											changetotalobjectarraylist();

											// After the first tutorial chain (helpVal 1) the
											// second message slides in. The board stays locked
											// until its continue button calls
											// hintAndShufflingWork.
											if (!FruitSplashLine.isHelpDisable
													&& FruitSplashLine.helpVal == 1)
											{
												groupHelp.setVisible(true);
												imgHand.setVisible(false);

												groupHelp
														.setPosition(
																FruitSplashLine.width,
																groupHelp
																		.getY());
												labelHelp
														.setText("Connect as much as you can to get more score.");

												imgHelpCont.setVisible(true);

												groupHelp
														.addAction(Actions
																.sequence(Actions
																		.moveTo(0,
																				0,
																				0.5f,
																				Interpolation.circle)));

											} else
											{
												groupBooster
														.setTouchable(Touchable.childrenOnly);
												hintAndShufflingWork();
											}
										}
									}
								})));
					}

					fillingCounter--;
				}
			}
		}
	}

	// rebuild alTotalObj in row order, with null for empty cells
	private void changetotalobjectarraylist()
	{
		alTotalObj.clear();
		int k;
		MyImage m;
		for (int i = 0; i < row; i++)
		{
			for (int j = 0; j < col; j++)
			{
				k = alTotalObj.size();
				for (int l = 0; l < groupObject.getChildren().size; l++)
				{
					if (groupObject.getChildren().get(l) instanceof MyImage)
					{
						m = (MyImage) groupObject.getChildren().get(l);
						if (m.i == i && m.j == j)
						{
							alTotalObj.add(m);
							break;
						}
					}
				}
				if (k == alTotalObj.size())
				{
					alTotalObj.add(null);
				}
			}
		}
	}

	/**
	 * Finds a hint; if none exists, it shuffles and tries again until a shuffle leaves a group.
	 * Normally the board is enabled and the hint tiles pulse after 3 s. In tutorial steps 0 and 3,
	 * the help widgets are built on first use, a hand slides between the first and third hint
	 * tiles, and the first is preselected.
	 */
	public void hintAndShufflingWork()
	{

		// hint() also fills alHint for what follows.
		if (hint() > 0)
		{
			alCrntObj.clear();
			alLine.clear();
			all.clear();

			// Normal play: help is off, or help is on at a step other than 0 and 3.
			if (FruitSplashLine.isHelpDisable
					|| (FruitSplashLine.helpVal != 0 && FruitSplashLine.helpVal != 3))
			{
				groupObject.setTouchable(Touchable.enabled);
				System.out.println("hint found so working normally  "
						+ alHint);

				addActionsOnHintObjects();
			} else
			{


				// imgHand doubles as the built-once flag for all the help widgets.
				if (imgHand == null)
				{
					imgHand = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
							+ "hand.png", 0, 0, block / 2, block / 2, 1, 1, true,
							Touchable.disabled, "", manager);

					imgHelpDialog = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
									+ "hpanel.png", 15 * 4, 432.00003f, 90 * 4,
							66 * 4, 1, 1, true, Touchable.disabled, "", manager);

					labelHelp = GetObjects
							.getLabel(
									groupHelp,
									"Draw a line connecting 3 or more matching fruits to clear them!",
									FruitSplashLine.fontPlayHelp, Color.WHITE,
									86.4f, 440f,
									307.19998f, true, Touchable.disabled, true,
									Align.center);
					imgHelpCont = GetObjects.getImage(groupHelp, ScreenLoading.strPkg
									+ "hcontinue.png", 45 * 4, 444, 30 * 4,
							 57.6f, 1, 1, false, Touchable.enabled, "", manager);

					imgHelpCont.addListener(new InputListener()
					{
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button)
						{
							if (pointer == 0)
							{

								imgHelpCont.addAction(Actions.sequence(
										Actions.scaleTo(0.97f, 0.97f, 0.1f),
										Actions.scaleTo(1f, 1f, 0.1f),
										Actions.run(new Runnable()
										{

											@Override
											public void run()
											{
												// Continue works only at step 1; it turns help off
												// and resumes normal hints.
												if (FruitSplashLine.helpVal == 1)
												{
													FruitSplashLine.helpVal = 2;
													groupHelp
															.setVisible(false);

													FruitSplashLine.isHelpDisable = true;
													hintAndShufflingWork();
												}
											}
										})));
							}

							return false;
						}
					});
				}

				// Step 3 shrinks the dialog to 0.67 size, moves it 163.2 to the right and swaps
				// the text.
				if (FruitSplashLine.helpVal == 3)
				{

					imgHelpDialog.setSize(imgHelpDialog.getWidth() * 0.67f,
							imgHelpDialog.getHeight() * 0.67f);

					labelHelp.setSize(labelHelp.getWidth() * 0.67f,
							labelHelp.getHeight() * 0.67f);
					imgHelpCont.setSize(imgHelpCont.getWidth() * 0.67f,
							imgHelpCont.getHeight() * 0.67f);

					imgHelpDialog.setPosition(imgHelpDialog.getX() + 4 * 40.8f,
							imgHelpDialog.getY());
					labelHelp.setPosition(labelHelp.getX() + 4 * 40.8f,
							labelHelp.getY());
					imgHelpCont.setPosition(imgHelpCont.getX() + 4 * 40.8f,
							imgHelpCont.getY());

					labelHelp.setText("Connect these objects to collect choco");
					imgHelpCont.setVisible(false);
				}

				// The hand moves between the first and third hint tiles and back, 1 s each way
				// with 0.2 s pauses.
				MyImage h = alHint.get(0), h1 = alHint.get(2);

				imgHand.setPosition(h.getX() + block / 2, h.getY());
				imgHand.setVisible(true);
				imgHand.addAction(Actions.forever(Actions.sequence(Actions
						.moveTo(h1.getX() + block / 2, h1.getY(), 1,
								Interpolation.circle), Actions.delay(0.2f),
						Actions.moveTo(h.getX() + block / 2, h.getY(), 1,
								Interpolation.circle), Actions.delay(0.2f))));

				touchdownwork(alHint.get(0));

				groupObject.setTouchable(Touchable.enabled);
			}
		} else
		{
			System.out.println(" hint not found ");
			// The recursion ends only when a shuffle leaves a group of three.
			shuffling();
			hintAndShufflingWork();
		}
	}

	/**
	 * Judges the level: pass, fail, or null to keep playing. Pass tests come first, so a last move
	 * that meets the goal passes with MOVES at 0. The final branch fails any non-timed mode at
	 * zero moves that did not pass, whatever its own fail test says.
	 */
	public String isLevelPassFailNothing() {

		System.out.println(" inside level passfail condition  "+GetMatrix.alTeddyDetails.size());
		// Like score game
		if (GetMatrix.MODE == 0 && SCORE >= GetMatrix.TSCORE && MOVES >= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 0 && SCORE < GetMatrix.TSCORE && MOVES <= 0) {
			return "fail";
		}

		// time mode
		else if (GetMatrix.MODE == 1 && SCORE >= GetMatrix.TSCORE	&& TIME >= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 1 && SCORE < GetMatrix.TSCORE&& TIME <= 0) {
			return "fail";
		}

		// collect any (shell and staar)
		else if ((GetMatrix.MODE == 2 || GetMatrix.MODE==3) && SCORE >= GetMatrix.TSCORE&& MOVES >= 0&& GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 2	&& MOVES <= 0	&& GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0) > 0) {
			return "fail";
		} 
		else if (GetMatrix.MODE == 3	&& MOVES <= 0	&& GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0) > 0 && SCORE < GetMatrix.TSCORE) {
			return "fail";
		}
		
		// only open teddy mode
		else if (GetMatrix.MODE == 4 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE && GetMatrix.alTeddyDetails.size()== 0) {
			return "pass";
		} else if (GetMatrix.MODE == 4 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE || GetMatrix.alTeddyDetails.size() >0) ) {
			return "fail";
		}

		// only collect shell
		else if (GetMatrix.MODE == 5 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE	&& GetMatrix.alCollectTSize.get(0)	- GetMatrix.alCollectCrntSize.get(0) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 5 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0) > 0)	)) {
			return "fail";
		}

		// shell and staar
		else if (GetMatrix.MODE == 6 && MOVES >= 0	&& SCORE >= GetMatrix.TSCORE&& (GetMatrix.alCollectTSize.get(0) -GetMatrix.alCollectCrntSize.get(0)	) <= 0	&& (GetMatrix.alCollectTSize.get(1) -GetMatrix.alCollectCrntSize.get(1)	) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 6 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE
				|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0 ||  (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) > 0)) {
			return "fail";
		}

		// shell //staar //jelly
		else if (GetMatrix.MODE == 7 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE&& (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) <= 0&& (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) <= 0&& (GetMatrix.alCollectTSize.get(2) - GetMatrix.alCollectCrntSize.get(2)) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 7 && MOVES <= 0&& (SCORE < GetMatrix.TSCORE	|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0 || (GetMatrix.alCollectTSize.get(1)- GetMatrix.alCollectCrntSize.get(1)) > 0 || (GetMatrix.alCollectTSize.get(2)	- GetMatrix.alCollectCrntSize.get(2)) > 0)) {
			return "fail";
		}

		else if (GetMatrix.MODE == 8 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE && GetMatrix.alTeddyPos.size()== 0) {
			return "pass";
		} else if (GetMatrix.MODE == 8 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| GetMatrix.alTeddyPos.size() >0 ) ) {
			return "fail";
		}

		

		else if (GetMatrix.MODE == 9 && MOVES >= 0&& SCORE >= GetMatrix.TSCORE	&& (GetMatrix.alCollectTSize.get(0) - GetMatrix.alCollectCrntSize.get(0)) <= 0) {
			return "pass";
		} else if (GetMatrix.MODE == 9 && MOVES <= 0	&& (SCORE < GetMatrix.TSCORE|| (GetMatrix.alCollectTSize.get(0)- GetMatrix.alCollectCrntSize.get(0)) > 0)) {
			return "fail";
		}
		
		else if ((MOVES <= 0&&GetMatrix.MODE!=1)) {
			return "fail";
		}

		return null;
	}
	/**
	 * After 3 s, pulses every hint tile between 0.88 and full scale forever.
	 */
	public void addActionsOnHintObjects() {
		dummyActor.addAction(Actions.sequence(Actions.delay(3f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < alHint.size(); i++) {
							alHint.get(i).setScale(1f);
							alHint.get(i).addAction(Actions.forever(
									Actions.sequence(
											Actions.scaleTo(0.88f, 0.88f, 0.2f),
											Actions.scaleTo(1f, 1f, 0.2f))));
						}
					}
				})));
	}


	/**
	 * Cancels the pending pulse timer, along with anything else queued on dummyActor, and stops
	 * and resets the hint tiles to full alpha and scale.
	 */
	public void removeActionsOnHintObjects() {
		if(dummyActor.getActions().size>0){dummyActor.clearActions();}
		for (int i = 0; i < alHint.size(); i++) {
			MyImage img = alHint.get(i);
			img.clearActions();
			img.addAction(Actions.alpha(1));
			img.setScale(1f);
		}
	}
	

	/**
	 * Either starts the bonus phase or shows the result panel. A first pass with moves or seconds
	 * left shows a banner, then runs automaticwork for at most 10 ticks. The bonus ends with MOVES
	 * or TIME at 0, and the second call, with isBackPressed set, takes the panel branch. That
	 * branch runs once (groupPass null): it stores the best stars, advances LEVEL and OPEN on a
	 * pass, and builds the win or lose panel.
	 */
	public void passFailWork(final String strpassfail) {

		
		// The moves-or-seconds-left test keeps a pass reached with none left from starting an
		// empty bonus.
		if (!isBackPressed&&(
				(GetMatrix.MODE == 1 && TIME > 0)
				|| (GetMatrix.MODE != 1 && MOVES > 0))
				&& strpassfail.equals("pass")) {
			
			// Set before the bonus so the pause menu and a second bonus are refused.
			isBackPressed=true;
			if (GetMatrix.MODE == 1) {
				labelTime.clearActions();
			}
			
			movebonuscounter=0;
			Image image = GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg
					+ "bonustime.png", 48, 0, 384, 72, 1, 1, true,
					Touchable.disabled, manager);
			
			// slide the bonus banner in, hold it, slide it out, then play out the remaining moves/time (at most 10)
			image.addAction(Actions.sequence(Actions.moveTo(48, 400-image.getHeight()/2, 0.7f,	Interpolation.swing),  Actions.delay(1.2f) ,
					Actions.moveTo(image.getX(), 1100, 0.5f, Interpolation.swing)
					,Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// 14 moves left gives 10 ticks; 4 gives 4.
							if(GetMatrix.MODE==1)
							automaticwork(TIME>10?10:TIME);
							else
							automaticwork(MOVES>10?10:MOVES);
							
							
						}
					})));
			
		} else {
		
		// A second call while the panel exists does nothing.
		if (groupPass == null) {
			
			ispasscoinaction=false;
			groupPass = new Group();
			stage.addActor(groupPass);

			if (!FruitSplashLine.isMusicPause) {
				FruitSplashLine.music.pause();
			}
			
			// Music pauses for the result sound and resumes 3 s later unless muted.
			dummyActor.addAction(Actions.sequence(Actions.delay(3f),Actions.run(new Runnable() {
				@Override
				public void run() {
					if (!FruitSplashLine.isMusicPause) {
						FruitSplashLine.music.play();
					}
				}
			})));
			if (!FruitSplashLine.isSoundPause) {
				if (strpassfail.equals("pass")) {
					FruitSplashLine.soundPass.play();
				} else if (strpassfail.equals("fail")) {
			    	FruitSplashLine.soundFail.play();
				}
			}

			if (GetMatrix.MODE == 1) {
				labelTime.clearActions();
			}
						
			isBackPressed=true;

			groupPass.setTouchable(Touchable.childrenOnly);

			groupPass.setOrigin(groupPass.getWidth() / 2, groupPass.getHeight() / 2);
			groupObject.setTouchable(Touchable.disabled);


			if ("pass".equals(strpassfail)) {

				int p = 0;

				// Stars come from star progress: 0.72 gives 3, 0.6 gives 2, 0.3 gives 1.
				if (eachtimestarvalue >= 0.7f) {
					p = 3;
				} else if (eachtimestarvalue >= 0.5f) {
					p = 2;
				} else {
					p = 1;
				}

				System.out.println(FruitSplashLine.LEVEL + " level pass " + FruitSplashLine.starar[FruitSplashLine.LEVEL]+ "  P VALUE "+p);

				// Stars are stored under the absolute level index WORLD * MAX + LEVEL before LEVEL
				// is advanced, and starar keeps the best result.
				if (FruitSplashLine.starar[FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL] < p) {
					FruitSplashLine.starar[FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL] = p;
				}

			}

			// level++1 for next way

			if ("pass".equals(strpassfail)) {
				
				System.out.println(" before coin " + FruitSplashLine.LEVEL+"   "+FruitSplashLine.MAX+"  "+FruitSplashLine.COIN+"    "+FruitSplashLine.OPEN);
				// Passing the highest open level earns the coin reward.
				if(FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL==FruitSplashLine.OPEN)
				{
					ispasscoinaction=true;
				}
				
				// LEVEL now names the next level, so the next button loads it. On a fail LEVEL is
				// unchanged, so the same button retries.
				FruitSplashLine.LEVEL++;
				// OPEN grows only when the passed level was the highest open one, and the new
				// value is saved.
				if (FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL > FruitSplashLine.OPEN) {
					FruitSplashLine.OPEN++;
					FruitSplashLine.gameObj.saveData();
				}
			}

			// Overwritten below by setPosition(0, height), so the panel drops in from above while
			// its x scale grows from 0.
			groupPass.setPosition(-FruitSplashLine.width, 0);
			groupPass.setScale(0, 1);

			// Backdrop kept hidden until the panel lands.
			final Image imgBg = GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "transparent.png", 0, 0, FruitSplashLine.width, FruitSplashLine.height, 1, 1, false,
					Touchable.disabled, manager);
			
			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg+ "panelbase.png",48,184,384,432,1, 1,true,Touchable.disabled, manager);

			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ ("pass".equals(strpassfail) ? "win" : "lose") + ".png",
					120, 538, 240, 43.2f, 1, 1, true, Touchable.disabled,manager);

			
			// home button
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "homebtn.png", 96, 204.8f, 120, 62.399998f, 1, 1, true,
					Touchable.enabled, "home", manager);
			

			System.out.println(FruitSplashLine.LEVEL+" condition  "+FruitSplashLine.MAX+"   "+(FruitSplashLine.LEVEL!=FruitSplashLine.MAX));
			// next button
			if (FruitSplashLine.LEVEL!=FruitSplashLine.MAX
					) {
				GetObjects
						.getImage(
								groupPass,
								ScreenLoading.strPkg
										+ ("pass".equals(strpassfail) ? "nextbtn"
												: "retrybtn") + ".png", 264,
								204.8f, 120, 62.399998f, 1, 1, true,
								Touchable.enabled, "next", manager);


			}
			
			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd0.png", 124.799995f, 432.00003f, 64.8f, 64.32f, 1, 1,true, Touchable.disabled, manager);

			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd1.png", 194.4f, 432.00003f, 86.4f, 86.4f, 1, 1, true,Touchable.disabled, manager);

			GetObjects.getImage(groupPass, ScreenLoading.strPkg
					+ "sd2.png", 285.6f, 432.00003f, 64.8f, 64.32f, 1, 1,true, Touchable.disabled, manager);


			

			GetObjects.getImage(groupPass,ScreenLoading.strPkg+"score.png",132,347.19998f,168,62.399998f,1,1,true,Touchable.disabled,manager);
			
			
			// Final score, and the coin total that the reward below counts up.
			GetObjects.getLabel(groupPass, "" + SCORE, FruitSplashLine.fontPlayPassScore,
					Color.WHITE, 192, 364, 48, true,
					Touchable.disabled,false,2);
			
			
			
			GetObjects.getImage(groupPass,ScreenLoading.strPkg+"coin.png",324,360,62.399998f,62.399998f,1,1,true,Touchable.disabled,manager);
			final Label labelPasscoin=GetObjects.getLabel(groupPass, "" + FruitSplashLine.COIN, FruitSplashLine.fontPlayTargetScr,
					Color.WHITE, 336, 364, 48, true,
					Touchable.disabled,false,2);

			
		
			
			// Any hit on a panel child disables the panel, shows an interstitial with a 1 in 2
			// chance, bounces the child and acts by its name. home leaves for the level page. next
			// slides the panel out and reloads the board through clean, boosterupdate and init.
			groupPass.addListener(new InputListener() {

				

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					if (pointer == 0) {
						final Actor actor = groupPass.hit(x, y, true);

						if (actor != null) {
							groupPass.setTouchable(Touchable.disabled);
							
							Random r=new Random();							
							if(r.nextInt(2)==1)
							{
								FruitSplashLine.ads.showInterstitial();
							}
							
							
							if (!FruitSplashLine.isSoundPause) {
								FruitSplashLine.soundClick.play();
							}
							actor.addAction(Actions.sequence(
									Actions.scaleTo(0.96f, 0.96f, 0.1f),
									Actions.scaleTo(1, 1, 0.1f),

								
									Actions.run(new Runnable() {
										@Override
										public void run() {
											
											
											if ("home".equals(actor.getName())) {
												stage.addAction(Actions
														.sequence(
																Actions.fadeOut(0.5f),
																Actions.run(new Runnable() {
																			
																			@Override
																			public void run() {
																				clean();
																				
																				groupPass.clear();
																				groupPass.remove();
																				groupPass=null;
																				
																				isBackPressed=false;
																				
																				FruitSplashLine.gameObj
																						.setScreen(new ScreenLevelPage(
																										stage,manager,bgStage));
																			}
																		}),
																Actions.fadeIn(0.5f)));
											}

											else if ("next".equals(actor.getName())) {
												
												// The backdrop is hidden so the panel slides out
												// over a clear board.
												imgBg.setVisible(false);

												groupPass.addAction(Actions.sequence(Actions.moveTo(FruitSplashLine.width, 0, 0.51f,	Interpolation.swing),  Actions.run(new Runnable() {
													
													@Override
													public void run() {
														stage.addAction(Actions
																.sequence(
																		Actions.fadeOut(0.5f),
																		Actions.run(new Runnable() {
																					
													

																					@Override
																					public void run() {
																						// Same restart sequence as the pause menu's retry;
																						// since LEVEL was advanced on a pass, it loads the
																						// next level.
																						clean();
																						boosterupdate();
																						init();
																						
																						groupPass.clear();
																						groupPass.remove();
																						groupPass=null;
																						
																						isBackPressed=false;
																						
																						
																						// init() makes new touchable tiles; the group itself
																						// is re-enabled here.
																						groupObject.setTouchable(Touchable.enabled);
																					
																					}
																				}),
																				Actions.fadeIn(0.5f)));
														
													}
												})));
											
											}

										}
									})));

						}
					}
					return false;
				}

			});

			groupPass.setSize(FruitSplashLine.width, FruitSplashLine.height);
			groupPass.setOrigin(groupPass.getWidth() / 2, groupPass.getHeight() / 2);

			groupPass.setPosition(0, FruitSplashLine.height);
			// A 0.1 s delay, then a 1 s scale-in with a 0.71 s drop; the backdrop, stars and coin
			// reward appear once the panel lands.
			groupPass.addAction(Actions.sequence( Actions.delay(0.1f),  Actions.parallel(Actions.scaleTo(1, 1, 1f, Interpolation.circle),
					Actions.moveTo(0, 0, 0.71f, Interpolation.circle)),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							imgBg.setVisible(true);
							if ("pass".equals(strpassfail)) {
								
								

								// LEVEL was already advanced, so - 1 points back at the level just
								// passed. The stars shown are its best, which may be more than
								// this run earned.
								starAction(FruitSplashLine.starar[FruitSplashLine.WORLD*FruitSplashLine.MAX+FruitSplashLine.LEVEL-1]);
							}
							
							
							if(ispasscoinaction)
							{
							
								// Five ticks of +1 coin, 0.15 s each.
								labelPasscoin.addAction(Actions.sequence(Actions.repeat(5, Actions.sequence(Actions.fadeOut(0.1f),Actions.run(new Runnable() {
								
									@Override
									public void run() {
										FruitSplashLine.COIN++;
										labelPasscoin.setText(""+FruitSplashLine.COIN);
										System.out.println(" new coin value "+FruitSplashLine.COIN);
										
									}
								}),Actions.fadeIn(0.05f))))
										);
										
							}

						}
					})));

		}
		}

	}

    /**
     * Pops n result stars, each starting after the previous one finishes; n below 1 still shows
     * the first.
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


    // Collects groups of at least three connected cells (including diagonals) with the same value
    // and picks one of them at random as the hint.
    public int hint() {

        // Flood fill from every positive cell over the eight neighbours on exact value equality,
        // so a striped 13 does not group with a plain 3 here. Cells are strings of row then column
        // digits, parsed back with / 10 and % 10: "03" parses to 3, which is row 0, column 3.
        alposList.clear();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                alpos.clear();
                int k = GetMatrix.matrix[i][j];
                if (k > 0) {
                    alpos.add("" + i + "" + j);
                    // alpos grows while it is read, so the loop visits each added cell like a
                    // queue.
                    for (int l = 0; l < alpos.size(); l++) {
                        int p = Integer.parseInt(alpos.get(l));
                        int r = p / 10;
                        int c = p % 10;

                        // Mode 8 skips caged cells both as a source and as a neighbour.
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

                    // Every cell of a group rediscovers it, so a group is stored only if no stored
                    // group of the same size contains all its cells.
                    if (alpos.size() > 2) {
                        boolean isStoredGroup = false;
                        for (int t = 0; t < alposList.size() && !isStoredGroup; t++) {
                            ArrayList<String> a = alposList.get(t);
                            if (a.size() == alpos.size()) {
                                for (int ii = 0; ii < alpos.size(); ii++) {
                                    if (!a.contains(alpos.get(ii))) {
                                        isStoredGroup = false;
                                        break;
                                    } else {
                                        isStoredGroup = true;
                                    }
                                }
                            }
                        }
                        if (!isStoredGroup)
                            alposList.add(new ArrayList<String>(alpos));
                    }
                }
            }
        }
        if (alposList.size() > 0) {
            alHint.clear();
            // Picks one group at random and maps its cells to tiles by scanning groupObject.
            // Returns 1, or 0 when no group exists.
            int r = FruitSplashLine.randomObj.nextInt(alposList.size());
            ArrayList<String> alHintCells = alposList.get(r);

            // Tutorial steps replace the pick with fixed cells: step 0 uses row 3, columns 2 to 4;
            // step 3 uses column 2, rows 1 to 3.
            if (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 0) {
                alHintCells.clear();
                alHintCells.add("" + 3 + "" + 2);
                alHintCells.add("" + 3 + "" + 3);
                alHintCells.add("" + 3 + "" + 4);
            } else if (!FruitSplashLine.isHelpDisable && FruitSplashLine.helpVal == 3) {
                alHintCells.clear();
                alHintCells.add("" + 1 + "" + 2);
                alHintCells.add("" + 2 + "" + 2);
                alHintCells.add("" + 3 + "" + 2);
            }
            // The inner scan stops at the first tile on each cell, so alHint follows the order of
            // the cells.
            for (int j = 0; j < alHintCells.size(); j++) {
                for (int i = 0, size = groupObject.getChildren().size; i < size; i++) {
                    if (groupObject.getChildren().get(i) instanceof MyImage) {
                        MyImage img = (MyImage) groupObject.getChildren().get(i);
                        if (alHintCells.get(j).equals("" + img.i + "" + img.j)) {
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

    /**
     * Shuffles the tiles and deals them back in row order onto every positive cell, copying each
     * tile's value into the matrix and sliding it there over 1 s, then rebuilds alTotalObj.
     * Stripes travel with their tiles.
     */
    public void shuffling() {

        alShufflingImg.clear();
        // The banner opens from x scale 0, holds 0.4 s, closes and removes itself.
        final Image img = GetObjects.getImage(groupExtra, ScreenLoading.strPkg + "shuffle.png", 120.0f, 360.0f, 240.0f, 80.0f, 0, 1, true, Touchable.disabled, manager);
        img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.30f, Interpolation.swing), Actions.delay(0.4f), Actions.scaleTo(0, 1, 0.30f, Interpolation.swing), Actions.removeActor()));
        for (int i = 0; i < groupObject.getChildren().size; i++) {
            Actor act = groupObject.getChildren().get(i);
            if (act instanceof MyImage) {
                alShufflingImg.add((MyImage) groupObject.getChildren().get(i));
            }
        }
        // Collections.shuffle uses its own random source, not FruitSplashLine.randomObj.
        Collections.shuffle(alShufflingImg);
        System.out.println(" shuffling time " + alShufflingImg.size());
        // Only positive cells are dealt to, so holes and empty cells stay as they are. The list
        // must hold at least as many tiles as there are positive cells.
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                if (GetMatrix.matrix[i][j] > 0) {
                    MyImage img1 = alShufflingImg.get(0);
                    GetMatrix.matrix[i][j] = img1.value;
                    img1.i = i;
                    img1.j = j;
                    img1.addAction(Actions.moveTo(startx + (j) * block + (j + 1) * gap, starty - (i) * block - (i + 1) * gap, 1, interpolationCommon));
                    alShufflingImg.remove(0);
                }
            }
        }
        changetotalobjectarraylist();
    }

    /**
     * Opens the pause menu unless a menu or result panel is already open, and disables the HUD and
     * board. Buttons act by name: home leaves for the level page, retry reloads the same level
     * through clean, boosterupdate and init, and play closes the menu. The four sound and music
     * names each toggle their flag. Stage actions, including a timed-mode countdown, keep running
     * while the menu is open.
     */
    public void backbuttonwork() {
        if (groupExit == null && groupPass == null) {
            groupExit = new Group();
            this.stage.addActor(groupExit);
            groupExit.setPosition(0, 0);
            groupExit.setTouchable(Touchable.enabled);
            groupCommon.setTouchable(Touchable.disabled);
            groupObject.setTouchable(Touchable.disabled);
            final Image imgbg = GetObjects.getImage(groupExit, ScreenLoading.strPkg + "transparent.png", 0.0f, 0.0f, FruitSplashLine.width, FruitSplashLine.height, 1, 1, false, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "panelbase.png", 96.0f, 232.0f, 288.0f, 336.0f, 1, 1, true, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "paused.png", 144.0f, 514.4f, 192.0f, 33.6f, 1, 1, true, Touchable.disabled, manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "music.png", 153.59999f, 436.0f, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "music", manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "sound.png", 153.59999f, 372.0f, 38.399998f, 37.440002f, 1, 1, true, Touchable.disabled, "sound", manager);

            GetObjects.getImage(groupExit, (ScreenLoading.strPkg + (FruitSplashLine.isMusicPause ? "off" : "on") + ".png"), 232.8f, 439.2f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isMusicPause ? "moff" : "mon"), manager);

            GetObjects.getImage(groupExit, (ScreenLoading.strPkg + (FruitSplashLine.isSoundPause ? "off" : "on") + ".png"), 232.8f, 373.6f, 110.4f, 34.559998f, 1, 1, true, Touchable.enabled, (FruitSplashLine.isSoundPause ? "soff" : "son"), manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "home.png", 129.6f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "home", manager);

            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "retry.png", 211.2f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "retry", manager);
            GetObjects.getImage(groupExit, ScreenLoading.strPkg + "play.png", 297.6f, 248.0f, 52.8f, 55.2f, 1, 1, true, Touchable.enabled, "play", manager);

            groupExit.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.08f, Interpolation.swing), Actions.run(new Runnable() {
                @Override
                public void run() {
                    imgbg.setVisible(true);
                    // The listener is added only after the 0.08 s slide finishes, so taps during
                    // the slide are ignored.
                    groupExit.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float xx, float yy, int pointer, int button) {
                            if (pointer == 0) {
                                final Actor actor = groupExit.hit(xx, yy, true);
                                if (actor != null) {
                                    if (!FruitSplashLine.isSoundPause)
                                        FruitSplashLine.soundClick.play();
                                    actor.addAction(Actions.sequence(Actions.scaleTo(0.975f, 0.975f, 0.1f, Interpolation.bounce), Actions.scaleTo(1, 1, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ("home".equals(actor.getName())) {
                                                groupCommon.setTouchable(Touchable.enabled);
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
                                                        // Set to enabled and then to childrenOnly; the
                                                        // second value is the one that stays.
                                                        groupCommon.setTouchable(Touchable.childrenOnly);
                                                        groupObject.setTouchable(Touchable.childrenOnly);
                                                    }
                                                })));

                                            } else if ("son".equals(actor.getName())) {
                                                // Name and image swap together, so the same button
                                                // toggles back on the next tap.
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
                                                // Muting music also pauses the playing track;
                                                // unmuting resumes it.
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
                            return false;
                        }
                    });
                }
            })));

        }
    }

	/**
	 * Builds four booster slots 105.6 apart from x 48, and a drag listener. Each slot has a back
	 * panel, a static icon, a draggable copy named one to four, a cost badge and a lock overlay.
	 * The copy is touchable only when boosterUnlock[i] is at most OPEN.
	 */
	public void boosterwork() {
		if (groupBooster == null) {
			return;
		}
		groupBooster.setPosition(0, 0);
		boosterLabel = new Label[4];
		boosterLockImg = new Image[4];
		boosterBackPanelImg = new Image[4];
		fboosty = 77.2f;

		for (int i = 0; i < 4; i++) {
			Image backp=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"bpanel.png", i * 105.6f + 50.399998f - 7.2f, fboosty - 7.2f, 74.4f, 74.4f,
					1f, 1f, true, Touchable.disabled, "one",manager);
			// The static copy stays in place while the named copy above it is dragged.
			GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"b" + i + ".png", i * 105.6f + 48.0f + (i < 2 ? 0 : 0.005f) * FruitSplashLine.width,
					fboosty, 60, 60, 1f, 1f, true, Touchable.disabled, null,manager);
			GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"b" + i + ".png", i * 105.6f + 48.0f + (i < 2 ? 0 : 0.005f) * FruitSplashLine.width,
					fboosty, 60, 60, 1f, 1f, true, FruitSplashLine.boosterUnlock[i] <= FruitSplashLine.OPEN
					? Touchable.enabled : Touchable.disabled, i == 0 ? "one" : i == 1 ? "two" : i == 2 ? "three" : "four",manager);
			//top panel
			boosterBackPanelImg[i] = GetObjects.getImage(groupBooster, ScreenLoading.strPkg+ "blvl.png", i * 105.6f + 50.399998f
					+ 38.399998f, fboosty - 4.7999997f, 43.2f, 43.2f, 1f, 1f, false,
					Touchable.disabled, "one",manager);
			boosterLabel[i] = GetObjects
					.getLabel(groupBooster, "" + FruitSplashLine.boosterCost[i], FruitSplashLine.fontBooster, Color.WHITE,
							i * 105.6f + 52.704002f + 32.640003f,
							fboosty - 16.8f, 48f, false, Touchable.disabled, false, 2);
			// Unlocked slots show their cost badge and label.
			if (FruitSplashLine.boosterUnlock[i] <= FruitSplashLine.OPEN) {
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
			}

			// lock overlay, shown while the booster is still locked
			boosterLockImg[i] = GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"block.png", backp.getX() + backp.getWidth() * 0.15f,
					backp.getY() + backp.getHeight() * 0.15f, 0.7f * backp.getWidth(), 0.7f * backp.getHeight(), 1.0f,
					true, Touchable.disabled, "boosterblock" + i,manager);
			if (FruitSplashLine.boosterUnlock[i] > FruitSplashLine.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
			}

		}

		// touchDown keeps the icon only if coins cover its cost. touchDragged previews the effect
		// on the cell under the finger. touchUp applies it on a positive cell or cancels, and the
		// icon then snaps home.
		groupBooster.addListener(new InputListener() {

			int ti, tj, cost;
			Vector2 vec = new Vector2(), vecdef1 = new Vector2(), vecdef2 = new Vector2(), vecdef3 = new Vector2(),
					vecdef4 = new Vector2();
			Actor actor;

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Ignored while a result panel is up; returning true keeps drag and up events
				// coming.
				if (pointer == 0 && groupPass == null) {
					actor = groupBooster.hit(x, y, true);
					if (actor != null) {
						if (actor.getName() != null) {
							ti = -1;
							tj = -1;
							// Home position saved per booster for the snap back.
							if ("one".equals(actor.getName())) {
								vecdef1.set(actor.getX(), actor.getY());
							} else if ("two".equals(actor.getName())) {
								vecdef2.set(actor.getX(), actor.getY());
							} else if ("three".equals(actor.getName())) {
								vecdef3.set(actor.getX(), actor.getY());
							} else if ("four".equals(actor.getName())) {
								vecdef4.set(actor.getX(), actor.getY());
							}

							// Too few coins clears actor, so the drag and drop handlers do
							// nothing.
							if ("one".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[0])) {
								cost = FruitSplashLine.boosterCost[0];
							} else if ("two".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[1])) {
								cost = FruitSplashLine.boosterCost[1];
							} else if ("three".equals(actor.getName())
									&& (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[2])) {
								cost = FruitSplashLine.boosterCost[2];
							} else if ("four".equals(actor.getName()) && (FruitSplashLine.COIN >= FruitSplashLine.boosterCost[3])) {
								cost = FruitSplashLine.boosterCost[3];
							} else {
								actor = null;
							}

							System.out.println(ti + " " + tj + "  touch down actor   " + actor);
							removeActionsOnHintObjects();
						}
					}
				}
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer == 0 && groupPass == null) {
					if (actor != null && actor.getName() != null) {
						vec.set(x, y);
						// grid cell under the dragged booster
						tj = (int) Math.floor((vec.x - startx) / (block + gap));
						// With block 54 and gap 0, tj = floor((x - startx) / 54) and ti =
						// floor((starty - y + 54) / 54), since row 0 spans starty to starty + 54.
						// With starty 500, y 470 gives row 1 and y 520 gives row 0.
						ti = (int) Math.floor((starty - vec.y + block - gap) / (block + gap));

						// Previews on every drag event over the board; the icon then follows the
						// finger in group coordinates.
						if (ti >= 0 && ti < row && tj >= 0 && tj < col) {
							boosterDragWork(
									"one".equals(actor.getName()) ? 1
											: "two".equals(actor.getName()) ? 2
											: "three".equals(actor.getName()) ? 3 : 4,
									ti, tj, false);
						}

						actor.setPosition(x, y);
					}
				}
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == 0 && groupPass == null) {
					if (actor != null) {
						if (actor.getName() != null) {
							vec.set(x, y);
							tj = (int) Math.floor((vec.x - startx) / (block + gap));
							ti = (int) Math.floor((starty - vec.y + block - gap) / (block + gap));

							// Applied only on a positive cell; anywhere else the previews are
							// cleared and the boosters re-enabled.
							if (ti >= 0 && ti < row && tj >= 0 && tj < col && GetMatrix.matrix[ti][tj] > 0) {
								System.out.println(ti + " " + tj + " booster touch up actor   " + actor + " pos " + vec);
								boosterDragWork(
										"one".equals(actor.getName()) ? 1
										: "two".equals(actor.getName()) ? 2
										: "three".equals(actor.getName()) ? 3 : 4,
										ti, tj, true);

								for (short i = 0; i < groupObject.getChildren().size; ++i) {
									if (groupObject.getChildren().get(i) instanceof MyImage) {
										groupObject.getChildren().get(i).setColor(Color.WHITE);
									}
								}
								System.out.println(" removing back");

								if ("two".equals(actor.getName())) {
									// Particle burst at the drop point, then the coin cost, marker
									// cleanup and resolution.
									GetObjects.getParticleActor("particle/explosion.p", "particle/",
											actor.getX() + block, actor.getY() + block, groupBooster, 0.3f).start();
									groupBooster.setTouchable(Touchable.disabled);
									// Coins are charged on drop, after the affordability check
									// made at touchDown.
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[1];
									labelCoin.setText("" + FruitSplashLine.COIN);
									clearChildBooster("booster2", groupCollectBefore);
									// MIN_TOUCH_UP is 1 only for this call, so the 3x3 selection
									// resolves whatever its size and earns no stripes.
									MIN_TOUCH_UP = 1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP = 3;
								} else if ("three".equals(actor.getName())) {
									System.out.println(ti + " row col booster working " + tj);
									for (int i = 0; i < groupObject.getChildren().size; i++) {
										Actor act = groupObject.getChildren().get(i);
										if (act != null) {
											if (act instanceof MyImage) {
												MyImage image = (MyImage) act;
												if (image.i == ti && image.j == tj) {
													// Sweep visuals for the touched cell's row and
													// column; the selection itself came from
													// boosterDragWork.
													destroyrow(image);
													destroycol(image);
													break;
												}
											}
										}
									}
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[2];
									labelCoin.setText("" + FruitSplashLine.COIN);
									groupBooster.setTouchable(Touchable.disabled);
									clearChildBooster("booster3", groupCollectBefore);
									MIN_TOUCH_UP = 1;
									groupObjectTouchUpWork(false);
									MIN_TOUCH_UP = 3;
								} else if ("one".equals(actor.getName())) {
									new SharkAnimation(groupExtra, regionHammer, 0.1f, Animation.PlayMode.NORMAL,
											startx + tj * block + (tj + 1) * gap,
											starty - block * ti - (ti + 1) * gap, block * 3, block * 3);
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[0];
									labelCoin.setText("" + FruitSplashLine.COIN);
									System.out.println(" booster 1 hammer " + regionHammer.length * animTime);
									// Resolution waits for the 0.28 s hammer animation.
									groupExtra.addAction(Actions.sequence(Actions.delay(regionHammer.length * animTime),
											Actions.run(new Runnable() {
												public void run() {
													groupBooster.setTouchable(Touchable.disabled);
													clearChildBooster("booster1", groupCollectBefore);
													MIN_TOUCH_UP = 1;
													groupObjectTouchUpWork(false);
													MIN_TOUCH_UP = 3;
												}
											})));
								} else if ("four".equals(actor.getName())) {
									System.out.println(" crnt obj " + alCrntObj);
									FruitSplashLine.COIN -= FruitSplashLine.boosterCost[3];
									labelCoin.setText("" + FruitSplashLine.COIN);
									// One particle flies to each selected tile, and each tile's
									// 0.3 s action ends with the resolve call.
									for (int i = 0; i < alCrntObj.size(); i++) {

										final MyImage img = alCrntObj.get(i);

										ParticleEffectActor pea = GetObjects.getParticleActor("particle/boo41",
												"particle/", actor.getX(), actor.getY(), groupBooster, 0.95f);
										pea.start();
										pea.addAction(Actions.sequence(Actions.moveTo(img.getX(), img.getY(), 0.3f)));

										img.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f), Actions.run(new Runnable() {
											public void run() {
												groupBooster.setTouchable(Touchable.disabled);
												clearChildBooster("booster4", groupCollectBefore);
												MIN_TOUCH_UP = 1;
												groupObjectTouchUpWork(false);
												MIN_TOUCH_UP = 3;
											}
										})));
									}
								}
							} else {
								groupBooster.setTouchable(Touchable.childrenOnly);
								for (short i = 0; i < groupObject.getChildren().size; ++i) {
									if (groupObject.getChildren().get(i) instanceof MyImage) {
										groupObject.getChildren().get(i).setColor(Color.WHITE);
									}
								}
								System.out.println(" touch up not found in matrix");
								clearChildBooster("booster", groupCollectBefore);
							}
							// Snaps back home with a zero-length move.
							actor.setPosition(x, y);
							System.out.println(vecdef1 + " touch up booster name " + actor);
							if ("one".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef1.x, vecdef1.y, 0f, Interpolation.swing));
							} else if ("two".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef2.x, vecdef2.y, 0f, Interpolation.swing));
							} else if ("three".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef3.x, vecdef3.y, 0f, Interpolation.swing));
							} else if ("four".equals(actor.getName())) {
								actor.addAction(Actions.moveTo(vecdef4.x, vecdef4.y, 0f, Interpolation.swing));
							}
						}
					}
				}
			}

		});
	}

	/**
	 * Refreshes lock overlays and cost labels from OPEN. It runs before init() on retry and next,
	 * so a newly opened booster shows as unlocked.
	 */
	public void boosterupdate() {
		for (int i = 0; i < FruitSplashLine.boosterUnlock.length; i++) {
			if (FruitSplashLine.boosterUnlock[i] > FruitSplashLine.OPEN) {
				boosterLockImg[i].setVisible(true);
			} else {
				boosterLockImg[i].setVisible(false);
				boosterBackPanelImg[i].setVisible(true);
				boosterLabel[i].setVisible(true);
				boosterLabel[i].setText("" + FruitSplashLine.boosterCost[i]);
			}
		}
	}

	/**
	 * Adds 50 coins; static, so it needs no screen instance.
	 */
	public static void videocoin() {
		FruitSplashLine.COIN += 50;
	}

	/**
	 * Removes every child of group whose name starts with bname; "booster" matches all four kinds.
	 * Each marker's user object is its cell as row * 10 + column, and that cell's tile is
	 * undimmed. Finally every tile is undimmed.
	 */
	public void clearChildBooster(String bname, Group group) {
		System.out.println("inside clear child booster ");
		int i = 0;
		while (i < group.getChildren().size) {
			Actor act = group.getChildren().get(i);
			System.out.println("actor " + act);

			if (act != null && act.getName() != null && act.getName().startsWith(bname)) {
				act.remove();
				// The user object is the row * 10 + column cell stored when the marker was made.
				int obj = (Integer) act.getUserObject();
				for (short j = 0; j < groupObject.getChildren().size; j++) {
					if (groupObject.getChildren().get(j) instanceof MyImage) {
						MyImage image = (MyImage) groupObject.getChildren().get(j);
						if (image.i == obj / 10 && image.j == obj % 10) {
							image.setColor(Color.WHITE);

							break;
						}
					}
				}
				// the next child has moved into index i after the removal
				continue;
			}
			i++;
		}

		for (short j = 0; j < groupObject.getChildren().size; j++) {
			if (groupObject.getChildren().get(j) instanceof MyImage) {
				groupObject.getChildren().get(j).setColor(Color.WHITE);
			}
		}
	}

    /**
     * Score of the tile at position count in all: positions 0 to 2 score 10, 3 to 5 score 20, 6 to
     * 8 score 30, 9 to 11 score 40, and later ones 50.
     */
    public int getCurrentObjectScoreValue(int count)
    {
    	int x=10;
    	if(count<3)
    		x=10;
    	else if(count<6)
    		x=20;
    	else if(count<9)
    		x=30;
    	else if(count<12)
    		x=40;
    	else
    		x=50;
    	
    	return x;
    }
    
	/**
	 * Marks the cells a booster would hit at grid cell (i,j). When isDrop is true the hit objects
	 * are collected and addinginrowcol runs. When it is false only the overlays and dimming are
	 * shown.
	 */
	public void boosterDragWork(int boosterid,int i,int j,boolean isDrop)
	{
		// At i 4, j 5 on a 7-column board the area covers rows 4 to 2 and columns 5 and 6, which
		// is six cells.
		if(boosterid==2)
		{
			alCrntObj.clear();
			System.out.println(" inside booster index1  "+i+"  "+j);
				
			clearChildBooster("booster2",groupCollectBefore);
			// 3x3 area going up and right from the touched cell
			for(int x=i;x>i-3;x--)
			{
				for(int y=j;y<j+3;y++)
				{
					// Rows above the top and columns past the right edge are skipped; the caller
					// already range-checked i and j.
					if(x<0 || y>=col)
						continue;
					if(GetMatrix.matrix[x][y]>0)
					{
						for(int z=0;z<groupObject.getChildren().size;z++)
						{
							if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==x&&((MyImage)groupObject.getChildren().get(z)).j==y)
							{
							 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
								alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
							 break;
							}
						}
						// Marker overlay named booster2 with its cell in the user object, so
						// clearChildBooster can find and undim it.
						GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*y+gap*(y+1) , starty-x*block-gap*(x+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(x*10+y);
					}
				}
			}
			
		if(isDrop)
		{
			System.out.println(alCrntObj.size()+" alcrnt booster 2"+ alCrntObj);
			addinginrowcol();
		}
		// Everything outside the selection is dimmed dark gray for the preview.
		for(short i1=0;i1<groupObject.getChildren().size;i1++)
    	{
    		if(groupObject.getChildren().get(i1) instanceof MyImage)
    		{
    			if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(i1))))
    			{
    				((MyImage)groupObject.getChildren().get(i1)).setColor(Color.DARK_GRAY);
    			}
    		}
    	}
		
		}
		else if(boosterid==3)
		{
			// The crossing cell joins alCrntObj once but gets two markers.
			alCrntObj.clear();
			System.out.println(" inside booster index2  "+i+"  "+j);
					
			clearChildBooster("booster3",groupCollectBefore);
			// whole column and whole row of the touched cell
			
			for(int x=0;x<row;x++)
			{
						if(GetMatrix.matrix[x][j]>0)
						{
							for(int z=0;z<groupObject.getChildren().size;z++)
							{
								if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==x&&((MyImage)groupObject.getChildren().get(z)).j==j)
								{
									if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
									alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
									 break;
								}
							}
							GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*j+gap*(j+1) , starty-x*block-gap*(x+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(x*10+j);
						}
			}
			
			for(int y=0;y<col;y++)
			{
						if(GetMatrix.matrix[i][y]>0)
						{
							for(int z=0;z<groupObject.getChildren().size;z++)
							{
								if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==y)
								{
									
									 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
										alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
									 
									 break;
								}
							}
							GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+y*block+y*gap+gap , starty-i*block-gap*(i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(i*10+y);
						}
			}
			
			if(isDrop)
			{
				System.out.println(alCrntObj.size()+" alcrnt booster2  "+ alCrntObj);
				addinginrowcol();
			}
			
			//coloring all other
			for(short i1=0;i1<groupObject.getChildren().size;i1++)
	    	{
	    		if(groupObject.getChildren().get(i1) instanceof MyImage)
	    		{
	    			if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(i1))))
	    			{
	    				((MyImage)groupObject.getChildren().get(i1)).setColor(Color.DARK_GRAY);
	    			}
	    		}
	    	}
		}
		else if(boosterid==1)
		{
			// The touched tile joins alCrntObj only on drop, so a preview just dims the rest and
			// marks the cell.
			alCrntObj.clear();
			System.out.println(" inside booster index3  "+i+"  "+j);
			
			clearChildBooster("booster1",groupCollectBefore);
			// only the touched cell
			
			if(GetMatrix.matrix[i][j]>0)
			{
				for(int z=0;z<groupObject.getChildren().size;z++)
				{
					if(groupObject.getChildren().get(z) instanceof MyImage)
					{
						if(((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==j)
						{
							 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(z))))
								{
								 // Added only on drop, so a preview never selects it.
								 if(isDrop)
								 alCrntObj.add(((MyImage)groupObject.getChildren().get(z)));
								}
							 
						}
						else 
							groupObject.getChildren().get(z).setColor(Color.DARK_GRAY);
					}
				}
				GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*j+gap*(j+1) , starty-i*block-gap*(i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(i*10+j);
			}
			
			if(isDrop)
			{
				
				System.out.println(alCrntObj.size()+" alcrnt booster3  "+ alCrntObj);
				addinginrowcol();
			}
			
		}
		else if(boosterid==4)
		{
			// Kinds are compared on value % 10; tiles join only on drop, and the others are
			// dimmed.
			alCrntObj.clear();
			System.out.println(" inside booster index4  "+i+"  "+j);
			
			clearChildBooster("booster4",groupCollectBefore);
			// every object of the same kind as the touched one
			
			if(GetMatrix.matrix[i][j]>0)
			{
				for(int z=0;z<groupObject.getChildren().size;z++)
				{
					if(groupObject.getChildren().get(z) instanceof MyImage&& ((MyImage)groupObject.getChildren().get(z)).i==i&&((MyImage)groupObject.getChildren().get(z)).j==j)
					{
						for(int k=0;k<groupObject.getChildren().size;k++)
						{
							if(groupObject.getChildren().get(k) instanceof MyImage)
							{
								// The touched tile's kind is compared with every tile, the touched
								// one included.
								if((((MyImage)groupObject.getChildren().get(z)).value)%10==(((MyImage)groupObject.getChildren().get(k)).value)%10)
								{
								 if(!alCrntObj.contains(((MyImage)groupObject.getChildren().get(k))))
								 {
									 if(isDrop)
									 alCrntObj.add(((MyImage)groupObject.getChildren().get(k)));
								 }
									// A marker goes on every matching tile.
									GetObjects.getImage(groupCollectBefore, ScreenLoading.strPkg+"trans.png", startx+block*((MyImage)groupObject.getChildren().get(k)).j+gap*(((MyImage)groupObject.getChildren().get(k)).j+1) , starty-((MyImage)groupObject.getChildren().get(k)).i*block-gap*(((MyImage)groupObject.getChildren().get(k)).i+1), block,block, 1, 1, true, Touchable.disabled, "booster"+boosterid, manager).setUserObject(((MyImage)groupObject.getChildren().get(k)).i*10+((MyImage)groupObject.getChildren().get(k)).j);
								}
								else 
									groupObject.getChildren().get(k).setColor(Color.DARK_GRAY);
							}
						}
						break;
					}
				}
				
			}
			
			if(isDrop)
			{
				System.out.println(alCrntObj.size()+" alcrnt booster4  "+ alCrntObj);
				addinginrowcol();
			}
			
		}
		
	}
	
	
	/**
	 * Bonus phase after a pass with moves or seconds left. Each of ntimes ticks takes one move or
	 * second, picks an unstriped tile at random and sends a glow from the moves label to it; the
	 * glow gives that tile a stripe. When the last glow lands, every striped tile's row or column
	 * joins the chain and groupObjectTouchUpWork(true) resolves it without spending a move.
	 */
	public void automaticwork(final int ntimes)
	{
		System.out.println(MOVES+" inside automatic "+ntimes+"   TIME  "+TIME);
		almovebonus.clear();
		movebonuscounter=0;
		// Candidates are tiles with no stripe animation yet.
		for(int x=0;x<groupObject.getChildren().size;x++)
		{
			if(groupObject.getChildren().get(x) instanceof MyImage)
			{
				if(((MyImage)groupObject.getChildren().get(x)).animation==null)
				{
				almovebonus.add((MyImage) groupObject.getChildren().get(x));
				}
			}
		}
		// Ticks follow each other with no delay, so the counter runs down while the glows are
		// still flying.
		labelMoves.addAction(Actions.sequence(Actions.repeat(ntimes, Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {

				movebonuscounter++;
				System.out.println(" bonus move counter " +movebonuscounter);
				
				if(GetMatrix.MODE==1)
				{
					--TIME;
					// The last tick forces the counter to 0 so the next judgement ends the level:
					// 14 moves with ntimes 10 count 13 down to 5, then the tenth tick sets 0.
					if(movebonuscounter>=ntimes)
					{
						TIME=0;
						System.out.println(TIME+"  move bonus counter and n times are equal "+movebonuscounter+"  "+ntimes);
					}
						
					labelTime.setText(""+TIME);
				}
				else
				{
					--MOVES;
					if(movebonuscounter>=ntimes)
					{
						MOVES=0;
					}
					labelMoves.setText(""+MOVES);
					System.out.println("move value "+MOVES);
				}
				
				
				// With no candidates left, a tick only counts down.
				if(almovebonus.size()>0)
				{
				final  MyImage actor=almovebonus.get(FruitSplashLine.randomObj.nextInt(almovebonus.size()));
				
				// Removing the pick means each object gets at most one bonus. Once the list is
				// empty, the remaining repeats only count down, so this glow is the last one.
				almovebonus.remove(actor);
				final boolean isLastGlow = movebonuscounter >= ntimes || almovebonus.isEmpty();
				
				final Image imgBonus=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.75f, block*0.75f, 0.5f, true, Touchable.disabled,"",manager);
				
				Image img4=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY()+block*0f, block*0.67f, block*0.67f, 0.45f, true, Touchable.disabled,"",manager);
				
				Image img5=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY()+block*0f, block*0.6f, block*0.6f, 0.4f, true, Touchable.disabled,"",manager);
				Image img6=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.5f, block*0.5f, 0.35f, true, Touchable.disabled,"",manager);
				Image img7=GetObjects.getImage(groupBooster, ScreenLoading.strPkg+"glow.png",labelMoves.getX(), labelMoves.getY(), block*0.4f, block*0.4f, 0.3f, true, Touchable.disabled,"",manager);
				
				// Angle from the glow's start to the tile, in degrees, so the glows point along
				// their flight.
				float theeta=(float) (Math.atan2((labelMoves.getX()-actor.getX()),(actor.getY()-labelMoves.getY()))*(180/Math.PI));
				System.out.println(" theeta value "+theeta);
				
				imgBonus.setRotation(theeta);
				img4.setRotation(theeta);
				img5.setRotation(theeta);
				img6.setRotation(theeta);
				img7.setRotation(theeta);
				
				// Five glows of falling size and alpha land 0.05 s apart, the largest first at 0.5
				// s.
				img7.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img7.getWidth()/2, actor.getY()+img7.getMinHeight()/2,0.7f),Actions.scaleTo(1,1,0.75f)),Actions.removeActor()));
				
				img6.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img6.getWidth()/2, actor.getY()-img6.getMinHeight()/2,0.65f), Actions.scaleTo(1,1,0.7f)),Actions.removeActor()));
				
				img5.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img5.getWidth()/2, actor.getY()-img5.getMinHeight()/2,0.6f),Actions.scaleTo(1,1,0.625f)),Actions.removeActor()));

				img4.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-img4.getWidth()/2, actor.getY()-img4.getMinHeight()/2,0.55f),Actions.scaleTo(1,1,0.55f)),Actions.removeActor()));
				
				imgBonus.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(actor.getX()+actor.getWidth()/2-imgBonus.getWidth()/2, actor.getY()-imgBonus.getMinHeight()/2,0.5f),Actions.scaleTo(1,1,0.5f)),Actions.delay(0.5f),Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						imgBonus.remove();
						// A tile already striped keeps its value.
						if(actor.animation==null)
					{
						// Odd kinds gain 20 (a column stripe) and even kinds 10 (a row stripe): 3
						// becomes 23 and 4 becomes 14.
						actor.value+=((actor.value%2==0)?1:2)*10;
						
						actor.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.1f),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								actor.setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture(ScreenLoading.strPkg+actor.value%10+".png"))));
								
							}
						}),Actions.scaleTo(1,1,0.1f),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								
								actor.makeAnimation(groupObject,(((actor.value/10)==2)?regionc:regionr) ,(actor.value/10)==2);
								
							}
							
							
						})));
						
					}
						// Only the last glow sent, which lands last, starts clearing the striped
						// objects.
						if(isLastGlow)
						{
							System.out.println(" particle is finished of move bonus");
							printMatrix(GetMatrix.matrix, "after particle ");
							// Scans all tiles, including those striped by this bonus, whose values
							// changed when their glows landed.
							for(int i=0;i<groupObject.getChildren().size;i++)
							{
								if(groupObject.getChildren().get(i) instanceof MyImage)
								{
									MyImage actor=((MyImage)groupObject.getChildren().get(i));
									// Values 11 to 15 are row stripes and 21 to 25 column stripes.
									if(actor.value>10&&actor.value<16)
									{
										destroyrow(actor);
										// Adds every tile of the stripe's row, at most once, to
										// both the chain and all.
										for(int ii=0;ii<col;ii++)
											for(int j=0;j<groupObject.getChildren().size;j++)
											{
												if(groupObject.getChildren().get(j) instanceof MyImage)
												{
													MyImage actor1=((MyImage)groupObject.getChildren().get(j));
													if(actor1.i==actor.i&&actor1.j==ii)
													{
														if(!alCrntObj.contains(actor1))
														{
														 alCrntObj.add(actor1);
														 all.add(actor1);
														 break;
														}
														
													}
												}
											}
									}
									else if(actor.value>20&&actor.value<26)
									{
										destroycol(actor);
										for(int ii=0;ii<row;ii++)
											for(int j=0;j<groupObject.getChildren().size;j++)
											{
												if(groupObject.getChildren().get(j) instanceof MyImage)
												{
													MyImage actor1=((MyImage)groupObject.getChildren().get(j));
													if(actor1.j==actor.j&&actor1.i==ii)
													{
														if(!alCrntObj.contains(actor1))
														{
														 alCrntObj.add(actor1);
														 all.add(actor1);
														 break;
														}
													}
												}
											}
									}
								}
							}
							
							// Resolves as automatic: no move spent and no new stripes.
							groupObjectTouchUpWork(true);
						}
						
					}
				})));
				}
				
			}
		}),Actions.delay(0f))),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
			}
		})));
		
	}
	
	/**
	 * Visual only: two strips 2.5 tiles wide at x 120, at the row's height, slide apart over 0.5 s
	 * and remove themselves.
	 */
	public void destroyrow(MyImage actor)
	{
		Image img1=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"r.png",120f,starty-actor.i*block-actor.i*gap+block*0.1f, block*5f-block*2.5f,block*0.8f, 1, 1, true, Touchable.disabled,manager);
		
		Image img2=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"r.png",120f,starty-actor.i*block-actor.i*gap+block*0.1f, block*5f-block*2.5f,block*0.8f, 1, 1, true, Touchable.disabled,manager);
		
		// One strip goes left to x -240 and the other right to the screen width.
		img1.addAction(Actions.sequence(Actions.moveTo(-240f, img1.getY(), 0.5f),Actions.removeActor()));
		img2.addAction(Actions.sequence(Actions.moveTo(FruitSplashLine.width, img2.getY(), 0.5f),Actions.removeActor()));
	}
	
	/**
	 * Visual only: two strips 8 tiles high over the column, starting at y 400 - 4 * 54 = 184,
	 * slide up and down off the screen over 0.5 s.
	 */
	public void destroycol(MyImage actor)
	{
		Image img1=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"c.png",startx+block*(actor.j%10)+gap*(actor.j+1)+block*0.1f,400f-block*4f, block*0.8f,block*8f,1,1,true,Touchable.disabled,manager);
		
		Image img2=GetObjects.getImage(groupCollectAfter, ScreenLoading.strPkg+(actor.value%10)+"c.png",startx+block*(actor.j)+gap*(actor.j+1)+block*0.1f,400f-block*4f, block*0.8f,block*8f,1,1,true,Touchable.disabled,manager);
		
		img1.addAction(Actions.sequence(Actions.moveTo(img1.getX(), FruitSplashLine.height, 0.5f),Actions.removeActor()));
		img2.addAction(Actions.sequence(Actions.moveTo(img2.getX(), -400f, 0.5f),Actions.removeActor()));
	}
	
	
	/**
	 * Resizing changes no layout.
	 */
	public void resize(int width, int height) {
		
	}

}
