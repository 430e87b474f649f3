package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrarel.FruitSplashLine;
import com.library.GetMatrix;
import com.library.GetObjects;
import com.library.MyImage;
import com.library.ProgressBar;

import java.util.ArrayList;

/**
 * The screen is also an InputAdapter and is installed ahead of the stage in show().
 */
public class ScreenGamePlay extends InputAdapter implements Screen{
	public final float animTime = 0.07f ;
	public static final Interpolation.Swing myswing = new Interpolation.Swing(1.0f);
	public Interpolation interpolationCommon = myswing ;

	
	/**
	 * These groups are added to the stage in the constructor in a fixed order, and that order is
	 * the draw order: groupHelp is drawn on top of all the others and is hit-tested first.
	 */
	Group groupCommon ,groupCollectBefore,groupObject,groupExtra,groupCollectAfter,groupBooster,groupTarget,groupHelp;
	int actcount = 0 ;
	private static ProgressBar progressBar ;
	Actor actor ;
	public  Actor dummyActor ;
	private Label labelCoin ;
	Group groupPass,groupExit; 
	boolean isStarAppeared;
	public int MOVES , SCORE  , TIME ;
	public Label labelNumber ;
	public Image imgMovePanel,imgTransparent ;
	public ArrayList<String> alpos = new ArrayList<>();
	public ArrayList<ArrayList<String>> alposList = new ArrayList<ArrayList<String>>();
	public ArrayList<MyImage> alShufflingImg = new ArrayList<>();
	ArrayList<MyImage> almovebonus = new ArrayList<>();
	int movebonuscounter;
	public AssetManager manager ;
	public  Label labelMoves , labelScore ,labelTime , labelTarget ;
    public TextureRegion regionStar[] , regionHammer[] ;
    public TextureRegion regionFruit[][] ;
    /**
     * These are static fields, so all instances share them and each show() overwrites them.
     */
    public static int  row, col;
    public static TextureRegion[] regionr;

	public static TextureRegion[] regionc;
	public static float block ,startx , starty ,gap;
    public int fillingCounter ;
    public int shiftCounter  ;
	public  int tempMatrix [][] ;
	public ArrayList<MyImage> alCrntObj ,alTotalObj  , alLine , alTouchEligibleObject ,alBalImg ,alHint = new ArrayList<>();
	
	boolean isBackPressed ,  isgamepause  , istargetgone ;
	private ArrayList<MyImage> alrowspr = new ArrayList<>() , alcolspr = new ArrayList<>() , all = new ArrayList<>() ;
	public Stage stage ;
	private Image imgHand;
	private Label labelHelp;
	float fboosty ;
	private Image[] boosterLockImg;
	private Label[] boosterLabel;
	private Image[] boosterBackPanelImg;
	boolean ispasscoinaction = false ;
	public int MIN_TOUCH_UP ;
	private float eachtimestarvalue;
	private Image imgHelpCont, imgHelpDialog;
	private Image imgStar3 , imgStar2 , imgStar1;

	private Stage bgStage;
	private float eachTimeValuePBar,gotEachTimeValuePBar;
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

	
	
	
	@Override
	public void show() {
		// This returns the stage to full alpha almost at once, in 0.01 s.
		stage.addAction(Actions.fadeIn(0.01f));
		
		FruitSplashLine.ads.showhideBanner(false,true);	
		
		dummyActor = new Actor();
		stage.addActor(dummyActor);
		
		regionFruit = new TextureRegion[5][6];
		
		regionStar = new TextureRegion[15];
		// File names are padded to two digits: i = 3 loads "exp03.png", while i = 12 loads
		// "exp12.png".
		for(int i=0;i<regionStar.length;i++){
			regionStar[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"sprite/exp"+((i<10)?"0":"")+i+".png", manager));
		}
		
	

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
		
		regionHammer = new TextureRegion[4];
		for(int i=0;i<regionc.length;i++){
			// Hammer sprite files are numbered from 1, so index 0 loads "spr1.png".
			regionHammer[i] = new TextureRegion(GetObjects.getAssetTexture
					(ScreenLoading.strPkg+"sprite/spr"+(i+1)+".png", manager));
		}
	    
	    FruitSplashLine.drawBg(ScreenLoading.strPkg+"playbg.jpg", bgStage);
	    
		GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"panelbar.png",0, 584,
				480f, 163.2f,1 ,1, true,Touchable.disabled,"",manager);
		progressBar = new ProgressBar(groupCommon, GetObjects.getAssetTexture(ScreenLoading.strPkg+"panelbar1.png", manager),0,576
				,480f, 187f);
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
		labelCoin = GetObjects.getLabel(groupCommon,""+FruitSplashLine.COIN, FruitSplashLine.fontPlayTargetScr,Color.WHITE, 
				57.6f, 766.4f, 48f, true, 
				Touchable.disabled,false,2);
		
		labelScore = GetObjects.getLabel(groupExtra,SCORE+"", FruitSplashLine.fontPlayscr,Color.WHITE, 
				403.19998f, 668f, 48f, true, 
				Touchable.disabled,false,2);
		
		
		labelNumber = GetObjects.getLabel(groupCommon,"",FruitSplashLine.fontPlayLevelNumber, Color.WHITE, 360, 740.8f, 72, true, Touchable.disabled,true,2);
		
		labelMoves = GetObjects.getLabel(groupExtra,"", FruitSplashLine.fontPlaymove,Color.WHITE, 
				33.6f, 704f, 48f, true, 
				Touchable.disabled,false,2);
		
		// The time label uses the same font and position as labelMoves.
		labelTime = GetObjects.getLabel(groupExtra,"", FruitSplashLine.fontPlaymove,Color.WHITE, 
				33.6f, 704f, 48f, true, 
				Touchable.disabled,false,2);
		

		labelTarget = GetObjects.getLabel(groupExtra,""+GetMatrix.TSCORE, FruitSplashLine.fontPlayTargetScr,Color.WHITE, 
				216f, 736f, 48f, true, 
				Touchable.disabled,false,2);
		
		// The lists are recreated on every show(), so each visit starts empty, and they are
		// already non-null when init() runs.
		alCrntObj = new ArrayList<>();
		alTotalObj = new ArrayList<>();
		alLine = new ArrayList<>();
		alTouchEligibleObject = new ArrayList<>();
		alBalImg = new ArrayList<>();

		init();
		// The multiplexer offers each event to this screen's InputAdapter methods before the
		// stage, so an event this class reports as handled never reaches the stage's actors.
		Gdx.input.setInputProcessor(new InputMultiplexer(this ,stage));
		// Catching the back key delivers it to the input processor instead of letting the platform
		// close the app.
		Gdx.input.setCatchBackKey(true);
		
		// This is created after init() and added late to groupCommon, so it draws above the images
		// that groupCommon already holds.
		imgTransparent = GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"transparent.png",
				0, 720, 480, 471.99997f, 1, 1, false, Touchable.disabled,"",manager);


		final Image img = GetObjects.getImage(groupCommon, ScreenLoading.strPkg+"pause.png",
				432f, 752f, 38.399998f, 39.84f, 1, 1, true, Touchable.enabled,"play",manager);
		// pause button: only the first pointer triggers it
		img.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				if(pointer == 0){
                	
                	if(!FruitSplashLine.isSoundPause)
                		FruitSplashLine.soundClick.play();
                	
                	// Touch stays disabled during the 0.2 s press animation, so repeated taps
                	// cannot queue several backbuttonwork() calls. The button is re-enabled only
                	// after that call returns.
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
				// Returning false means this listener does not receive the touchUp or drag events
				// for this press.
				return false;
			}
		});
		boosterwork();
		boosterupdate();
	}

}
