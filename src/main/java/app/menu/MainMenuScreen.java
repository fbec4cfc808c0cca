/*
 * Builds the main menu: a logo with star effects, three game buttons that each pick a GameBoard
 * mode, start a round and log an event, a table of four menu buttons, an exit button, and two side
 * boxes for a lucky spin and an online gift. The constructor stores itself in the static instance
 * and also creates the LuckySpinPopup. show() adds BetScene's totalBet back to the balance, resets
 * the level state and turns the logo effect on through a 0.25 s delayed action on the background.
 * hide() clears that action and stops the effect. The static ready flag is true after show()
 * finishes and false after hide().
 */
package app.menu;

import app.screen.BaseScreen;
import app.screen.SettingsPopup;
import app.bet.GameBoard;
import app.bet.BetScene;
import effect.EffectFactory;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.ads.GameEngine;
import game.LevelController;
import app.reward.OnlineRewardPanel;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;

public class MainMenuScreen extends BaseScreen {

	public static MainMenuScreen instance;
	public AnimatedActor logoEffect;
	/**
	 * The fourth menu button group, set in the menu loop when i == 3; circleGroup is built inside
	 * it.
	 */
	public static Actor moreGameButton;
	/**
	 * Only written here: true at the end of show(), false at the start of hide().
	 */
	public static boolean ready;
	/**
	 * Static so code outside this screen can reach the lucky-spin button; it is also handed to
	 * LuckySpinPopup.setWheelParts.
	 */
	public static Image luckyButton;
	public Group circleGroup;
	public Image bonusEffect;
	
	public MainMenuScreen() {
		super("bgMenu");
		instance = this;
		// Its playing flag is cleared by hide() and set again 0.25 s after show().
		logoEffect = new AnimatedActor("effLogo", width / 2, height / 2 + 200, 2.6f, true, true, contentGroup);
		Actor logo = WidgetFactory.createImageSized("logo", width / 2, height / 2 + 150, 1, contentGroup);
		GameUtils.scaleActor(logo, 0.85f);
		// Passes the logo's own y (height/2 + 150) and a value 20 higher as the two bounds.
		ActionUtils.shake(logo, height/2 + 150, height/2 + 170, 1);
		new AnimatedActor("star", logo.getX(1) - 60, logo.getY(1), 1, true, true, contentGroup);
		new AnimatedActor("star", logo.getX(1) + 60, logo.getY(1), 1, true, true, contentGroup);
		new AnimatedActor("star", 200,100, 0.7f, true, true, contentGroup);
		new AnimatedActor("star", width - 200,100, 0.7f, true, true, contentGroup);
		String[] gameButtonNames = new String[] {"btLacBauCua", "bt777BauCua", "btXoayBauCua"};
		String[] gameEventNames = new String[] {"inGame_XiNgau", "inGame_777", "inGame_VongQuay"};
		Actor starRow = WidgetFactory.createEdgeTable(height/2 - 130, 66, contentGroup);
		// Left and right buttons sit 120 px in from the edges and the middle one is centered; for
		// example, width 720 gives 120, 360 and 600.
		int[] posX = new int[] {120, width/2, width - 120};
		Image[] gameButtons = new Image[3];
		for (int i = 0; i < 3; i++) {
			gameButtons[i] = WidgetFactory.createImageSized(gameButtonNames[i], posX[i], height/2 - 100, 1, contentGroup);
			// A final copy of i for the listener, since the loop variable itself cannot be
			// captured.
			int index = i;
			gameButtons[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					SoundManager.playClickSound();
					hide();
					// Indices 0, 1 and 2 map to mode1, mode2 and mode3, in the same order as
					// gameButtonNames and gameEventNames.
					GameBoard.mode= index == 0 ? GameBoard.GameMode.mode1 : index == 1 ? GameBoard.GameMode.mode2 : GameBoard.GameMode.mode3;
					GameBoard.instance.onRoundStart();
					// Counters are reset only for the first two games; the third keeps them.
					if (index == 0 || index == 1) {
						LevelController.instance.resetCounters();
					}
					GameEngine.bridge.logEvent(gameEventNames[index]);
				}
			});
		}
		
		// each game button wobbles forever, the loops differ in their delays
		gameButtons[0].addAction(
				Actions.forever(
					new SequenceAction(
						rotateAction(gameButtons[0], 0),
						rotateAction(gameButtons[0], -5),
						new SequenceAction(
								rotateAction(gameButtons[0], 0),
								rotateAction(gameButtons[0], 5)
							),
						new SequenceAction(
								rotateAction(gameButtons[0], 0),
								rotateAction(gameButtons[0], -5),
								new SequenceAction(
									rotateAction(gameButtons[0], 0),
									rotateAction(gameButtons[0], 5)
								),
								rotateAction(gameButtons[0], 0),
								Actions.delay(5)
							)
					)
				)
			);
		// Waits 3 s before and 1.5 s after its nine 0.2 s rotations, a 6.3 s loop against 6.8 s
		// for the other two buttons, so the wobbles drift apart over time.
		gameButtons[1].addAction(
				Actions.forever(
					new SequenceAction(
						Actions.delay(3),
						rotateAction(gameButtons[1], 0),
						rotateAction(gameButtons[1], -5),
						new SequenceAction(
								rotateAction(gameButtons[1], 0),
								rotateAction(gameButtons[1], 5)
							),
						new SequenceAction(
								rotateAction(gameButtons[1], 0),
								rotateAction(gameButtons[1], -5),
								new SequenceAction(
										rotateAction(gameButtons[1], 0),
										rotateAction(gameButtons[1], 5)
									),
								rotateAction(gameButtons[1], 0),
								Actions.delay(1.5f)
							)
					)
				)
			);
		// Only a leading 5 s delay and no trailing one: the same 6.8 s loop as button 0, but its
		// first wobble comes 5 s later.
		gameButtons[2].addAction(
				Actions.forever(
					new SequenceAction(
						Actions.delay(5),
						rotateAction(gameButtons[2], 0),
						rotateAction(gameButtons[2], -5),
						new SequenceAction(
								rotateAction(gameButtons[2], 0),
								rotateAction(gameButtons[2], 5)
							),
						new SequenceAction(
								rotateAction(gameButtons[2], 0),
								rotateAction(gameButtons[2], -5),
								new SequenceAction(
										rotateAction(gameButtons[2], 0),
										rotateAction(gameButtons[2], 5)
									),
								rotateAction(gameButtons[2], 0)
							)
					)
				)
			);
		// Three stars 250 px apart, centered on starRow's center.
		new AnimatedActor("star", starRow.getX(1)-250, starRow.getY(1), 0.6f,true, true, contentGroup);
		new AnimatedActor("star", starRow.getX(1), starRow.getY(1), 0.6f,true, true, contentGroup);
		new AnimatedActor("star", starRow.getX(1)+250, starRow.getY(1), 0.6f,true, true, contentGroup);
		// Placed 40 below gameButtons[0].getY(4), so the row follows the game buttons if they move.
		Table menuTable = WidgetFactory.createTable(width/2, gameButtons[0].getY(4) - 40, 2, 600, 117, contentGroup);
		
		String[] menuButtonNames = new String[] {"btSetting", "btLB", "btRate", "btMoreGame"};
		Group[] menuButtons = new Group[4];
		for (int i = 0; i < 4; i++) {
			menuButtons[i] = new Group();
			Actor bg = WidgetFactory.createImageSized("btRed", 0, 0, 12, menuButtons[i]);
			// The icon sits 1 px left of and 7 px above the red background's center.
			WidgetFactory.createImageSized(menuButtonNames[i], bg.getX(1)-1, bg.getY(1)+7, 1, menuButtons[i]);
			int index = i;
			menuButtons[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					SoundManager.playClickSound();
					// Index order matches menuButtonNames: settings, leaderboard, rating, then the
					// PopupGameScreen list.
					if (index == 0) {
						SettingsPopup.instance.show();
					} else if (index == 1) {
						GameEngine.bridge.showLeaderboard();
					} else if (index == 2) {
						GameEngine.bridge.rateApp();
					} else if (index == 3) {
						PopupGameScreen.instance.show();
					}
				}
			});
			// Fixed 102x117 cells with 30 px between them: 4 * 102 + 3 * 30 = 498 px, inside the
			// 600 px wide table.
			menuTable.add(menuButtons[i]).size(102, 117).space(30);
			if (i == 3) {
				moreGameButton = menuButtons[i];
			}
		}
		
		// Added as a child of the fourth menu button, so it moves with that button.
		circleGroup = WidgetFactory.createButtonCentered("1", Color.WHITE, 0.5f, "circle", 102, 117, 1, 56, 56, 56, 56, menuButtons[3]);

		// exit button
		Actor btQuit = WidgetFactory.createOverlay("btRed", "btQuit", 60, height - 60, -4, 3, contentGroup);
		btQuit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.playClickSound();
				PopupExitScreen.instance.show();
			}
		});

		buildOnlineBoxes();
		// Centered on the menu table's x at its bottom edge, and hidden at first.
		bonusEffect = EffectFactory.createEffect(menuTable.getX(1), menuTable.getY(4), 2, contentGroup, 1.5f);
		bonusEffect.setVisible(false);	
	}
	
	/**
	 * Each call applies setOrigin(1) to the actor; the returned action depends only on x and a fixed
	 * 0.2f.
	 */
	public final Action rotateAction(Actor actor, float angle) {
		// Runs when the sequence is built, not when it plays, so the button's origin is centered
		// during construction and every rotation turns around the center.
		actor.setOrigin(1);
		return Actions.rotateTo(angle, 0.2f);
	}

	@Override
	public void hide() {
		ready = false;
		logoEffect.playing = false;
		// Drops actions queued on background, such as the delayed one from show() that would turn
		// logoEffect back on.
		background.clearActions();
		super.hide();
	}
	
	@Override
	public void show() {
		GameEngine.bridge.logEvent("menu");
		SoundManager.playRandomMusic();
		// Adds BetScene's current totalBet back to the balance on entering the menu, so
		// BetScene.instance must already exist.
		GameBoard.addMoney(BetScene.instance.totalBet);
		LevelController.instance.resetState();
		
		// act returns true, so the action runs once and then finishes.
		ActionUtils.addDelayedAction(0.25f, background, new Action() {
			public boolean act(float delta) {
				logoEffect.playing= true;
				return true;
			}
		});
		
		super.show();
		// Set only after the base show() has run.
		ready = true;
	}
	
	/**
	 * Places a box at x 0 and two buttons 20 px left of its center: the lucky spin 90 px above,
	 * the gift 80 px below. Each has a victory2 effect, a fixed title label and a blank label that
	 * is handed to the popup or panel that updates it.
	 */
	public final void buildOnlineBoxes() {
		Actor onlineBox = WidgetFactory.createImageSized("boxTinhNang", 0, height / 2 + 195, 8, contentGroup);
		Vector2 lucky = new Vector2(onlineBox.getX(1) - 20, onlineBox.getY(1) + 90);	
		AnimatedActor eff1 = new AnimatedActor("victory2", lucky.x, lucky.y, 0.4f,true, false, contentGroup);
		luckyButton = WidgetFactory.createImageSized("btLucky", lucky.x, lucky.y, 1, contentGroup);
		luckyButton.addListener(new PressListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				LuckySpinPopup.instance.show();
			}
		});
		luckyButton.setOrigin(1);
		WidgetFactory.createShadowedLabel("VÒNG XOAY", Color.BROWN, Color.GOLD, 0.37f, luckyButton.getX(1), luckyButton.getY(4)+39, 2, 200, 50, this);
		
		// The constructor fills LuckySpinPopup.instance, which the next line reads, so it must
		// come first.
		new LuckySpinPopup();
		LuckySpinPopup luckySpin = LuckySpinPopup.instance;
		// Hands over the button, a blank label 13 px above its bottom edge, and eff1.
		luckySpin.setWheelParts(luckyButton, WidgetFactory.createLabelAt(" ", Color.WHITE, 0.4f, luckyButton.getX(1), luckyButton.getY(4)+13, 2, 200, 50, this), eff1);
		
		Vector2 gift = new Vector2(onlineBox.getX(1) - 20, onlineBox.getY(1) - 80);
		AnimatedActor eff2 = new AnimatedActor("victory2", gift.x, gift.y, 0.4f,true, false, contentGroup);
		Image btGiftOnline = WidgetFactory.createImageSized("btGiftOnline_Close", gift.x, gift.y, 1, contentGroup);
		// Created before the listener below, which captures it.
		OnlineRewardPanel rewardPanel = new OnlineRewardPanel(contentGroup);
		btGiftOnline.addListener(new PressListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				rewardPanel.onRewardClick();
			}
		});
		WidgetFactory.createShadowedLabel("QUÀ ONLINE", Color.BROWN, Color.GOLD, 0.37f, btGiftOnline.getX(1), btGiftOnline.getY(4) + 31, 2, 200, 50, this);
		
		rewardPanel.bind(btGiftOnline, WidgetFactory.createLabelAt(" ", Color.WHITE, 0.4f, btGiftOnline.getX(1), btGiftOnline.getY(4), 2, 200, 50, this), eff2);
	}
}
