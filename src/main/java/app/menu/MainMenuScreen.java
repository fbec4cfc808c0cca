package app.menu;

import app.screen.BaseScreen;
import app.screen.SettingsPopup;
import app.bet.GameBoard;
import app.bet.BetScene;
import effect.EffectFactory;
import f.b.a.w.l_2;
import f.b.a.y.a.b_2;
import f.b.a.y.a.e_2;
import f.b.a.y.a.f_2;
import f.b.a.y.a.j.a;
import f.b.a.y.a.j.m_2;
import f.b.a.y.a.k.d_2;
import f.b.a.y.a.k.o_2;
import f.b.a.y.a.l.c_2;
import app.ads.GameEngine;
import game.LevelController;
import app.reward.OnlineRewardPanel;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.PressListener;
import app.ui.SoundManager;
import app.ui.WidgetFactory;

/**
 * Main menu screen. All widgets are built once in the constructor; show and hide here only change
 * state.
 */
public class MainMenuScreen extends BaseScreen {

	public static MainMenuScreen instance;
	public AnimatedActor logoEffect;
	public static b_2 moreGameButton;
	public static boolean ready;
	public static d_2 luckyButton;
	public e_2 circleGroup;
	public d_2 bonusEffect;
	
	public MainMenuScreen() {
		super("bgMenu");
		// The static points at the most recently constructed menu.
		instance = this;
		logoEffect = new AnimatedActor("effLogo", width / 2, height / 2 + 200, 2.6f, true, true, contentGroup);
		b_2 logo = WidgetFactory.createImageSized("logo", width / 2, height / 2 + 150, 1, contentGroup);
		GameUtils.scaleActor(logo, 0.85f);
		ActionUtils.shake(logo, height/2 + 150, height/2 + 170, 1);
		new AnimatedActor("star", logo.K(1) - 60, logo.M(1), 1, true, true, contentGroup);
		new AnimatedActor("star", logo.K(1) + 60, logo.M(1), 1, true, true, contentGroup);
		new AnimatedActor("star", 200,100, 0.7f, true, true, contentGroup);
		new AnimatedActor("star", width - 200,100, 0.7f, true, true, contentGroup);
		// These two arrays and posX are parallel: index 0, 1 and 2 pick the button image, the
		// logged screen name and the left, centre or right slot.
		String[] logoNames = new String[] {"btLacBauCua", "bt777BauCua", "btXoayBauCua"};
		String[] analysisItemNames = new String[] {"inGame_XiNgau", "inGame_777", "inGame_VongQuay"};
		b_2 star = WidgetFactory.createEdgeTable(height/2 - 130, 66, contentGroup);
		// The outer slots sit 120 in from each edge and the middle one is centred.
		int[] posX = new int[] {120, width/2, width - 120};
		d_2[] gameButtons = new d_2[3];
		for (int i = 0; i < 3; i++) {
			gameButtons[i] = WidgetFactory.createImageSized(logoNames[i], posX[i], height/2 - 100, 1, contentGroup);
			// Copy of i for the listener, because an anonymous class cannot capture the changing
			// loop variable.
			int index = i;
			gameButtons[i].m(new c_2() {
				@Override
				public void l(f_2 event, float x, float y) {
					SoundManager.playClickSound();
					// Hiding first clears ready and stops the logo effect before the round starts.
					hide();
					// Button order must match mode order: 0 is mode1, 1 is mode2, and anything
					// else is mode3.
					GameBoard.mode= index == 0 ? GameBoard.GameMode.mode1 : index == 1 ? GameBoard.GameMode.mode2 : GameBoard.GameMode.mode3;
					GameBoard.instance.onRoundStart();
					// Only the first two modes reset the level counters; mode3 keeps them.
					if (index == 0 || index == 1) {
						LevelController.instance.resetCounters();
					}
					GameEngine.bridge.logEvent(analysisItemNames[index]);
				}
			});
		}
		
		// each game button wobbles forever, the loops differ in their delays
		gameButtons[0].k(
				a.i(
					new m_2(
						scaleAction(gameButtons[0], 0),
						scaleAction(gameButtons[0], -5),
						new m_2(
								scaleAction(gameButtons[0], 0),
								scaleAction(gameButtons[0], 5)
							),
						new m_2(
								scaleAction(gameButtons[0], 0),
								scaleAction(gameButtons[0], -5),
								new m_2(
									scaleAction(gameButtons[0], 0),
									scaleAction(gameButtons[0], 5)
								),
								scaleAction(gameButtons[0], 0),
								a.c(5)
							)
					)
				)
			);
		gameButtons[1].k(
				a.i(
					new m_2(
						a.c(3),
						scaleAction(gameButtons[1], 0),
						scaleAction(gameButtons[1], -5),
						new m_2(
								scaleAction(gameButtons[1], 0),
								scaleAction(gameButtons[1], 5)
							),
						new m_2(
								scaleAction(gameButtons[1], 0),
								scaleAction(gameButtons[1], -5),
								new m_2(
										scaleAction(gameButtons[1], 0),
										scaleAction(gameButtons[1], 5)
									),
								scaleAction(gameButtons[1], 0),
								a.c(1.5f)
							)
					)
				)
			);
		gameButtons[2].k(
				a.i(
					new m_2(
						a.c(5),
						scaleAction(gameButtons[2], 0),
						scaleAction(gameButtons[2], -5),
						new m_2(
								scaleAction(gameButtons[2], 0),
								scaleAction(gameButtons[2], 5)
							),
						new m_2(
								scaleAction(gameButtons[2], 0),
								scaleAction(gameButtons[2], -5),
								new m_2(
										scaleAction(gameButtons[2], 0),
										scaleAction(gameButtons[2], 5)
									),
								scaleAction(gameButtons[2], 0)
							)
					)
				)
			);
		new AnimatedActor("star", star.K(1)-250, star.M(1), 0.6f,true, true, contentGroup);
		new AnimatedActor("star", star.K(1), star.M(1), 0.6f,true, true, contentGroup);
		new AnimatedActor("star", star.K(1)+250, star.M(1), 0.6f,true, true, contentGroup);
		// Placed 40 below gameButtons[0].M(4), so the row follows the game buttons if they move.
		o_2 menuTable = WidgetFactory.createTable(width/2, gameButtons[0].M(4) - 40, 2, 600, 117, contentGroup);
		
		String[] menuButtonNames = new String[] {"btSetting", "btLB", "btRate", "btMoreGame"};
		e_2[] menuButtons = new e_2[4];
		// The handler branches on index, so menuButtonNames order fixes the actions: 0 settings, 1
		// leaderboard, 2 rate, 3 more games.
		for (int i = 0; i < 4; i++) {
			menuButtons[i] = new e_2();
			b_2 bg = WidgetFactory.createImageSized("btRed", 0, 0, 12, menuButtons[i]);
			WidgetFactory.createImageSized(menuButtonNames[i], bg.K(1)-1, bg.M(1)+7, 1, menuButtons[i]);
			int index = i;
			menuButtons[i].m(new c_2() {
				@Override
				public void l(f_2 event, float x, float y) {
					SoundManager.playClickSound();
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
			menuTable.Z0(menuButtons[i]).g(102, 117).i(30);
			// Only the fourth, more-game button is kept in the static.
			if (i == 3) {
				moreGameButton = menuButtons[i];
			}
		}
		
		// The circle is attached to the more-game button, not to contentGroup.
		circleGroup = WidgetFactory.createButtonCentered("1", f.b.a.u.b_2.a, 0.5f, "circle", 102, 117, 1, 56, 56, 56, 56, menuButtons[3]);

		// exit button
		b_2 btQuit = WidgetFactory.createOverlay("btRed", "btQuit", 60, height - 60, -4, 3, contentGroup);
		btQuit.m(new c_2() {
			@Override
			public void l(f_2 event, float x, float y) {
				SoundManager.playClickSound();
				PopupExitScreen.instance.show();
			}
		});

		buildOnlineBoxes();
		bonusEffect = EffectFactory.createEffect(menuTable.K(1), menuTable.M(4), 2, contentGroup, 1.5f);
		bonusEffect.s0(false);	
	}
	
	/**
	 * Each call applies i0(1) to the actor; the returned action depends only on x and a fixed
	 * 0.2f.
	 */
	public final f.b.a.y.a.a scaleAction(b_2 actor, float x) {
		actor.i0(1);
		return a.t(x, 0.2f);
	}

	@Override
	public void hide() {
		// ready is false from the start of hiding and becomes true only after show has completed.
		ready = false;
		logoEffect.playing = false;
		background.o();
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
		
		// The logo effect is switched on through a delayed action on background, 0.25 after show,
		// rather than at once.
		ActionUtils.addDelayedAction(0.25f, background, new f.b.a.y.a.a() {
			public boolean a(float delta) {
				logoEffect.playing= true;
				return true;
			}
		});
		
		super.show();
		ready = true;
	}
	
	/**
	 * Builds the lucky-spin and online-gift entries, 90 above and 80 below the box centre, both
	 * shifted 20 to the left.
	 */
	public final void buildOnlineBoxes() {
		b_2 onlineBox = WidgetFactory.createImageSized("boxTinhNang", 0, height / 2 + 195, 8, contentGroup);
		l_2 lucky = new l_2(onlineBox.K(1) - 20, onlineBox.M(1) + 90);	
		AnimatedActor eff1 = new AnimatedActor("victory2", lucky.e, lucky.f_4, 0.4f,true, false, contentGroup);
		luckyButton = WidgetFactory.createImageSized("btLucky", lucky.e, lucky.f_4, 1, contentGroup);
		luckyButton.m(new PressListener() {
			@Override
			public void l(f_2 event, float x, float y) {
				LuckySpinPopup.instance.show();
			}
		});
		luckyButton.i0(1);
		WidgetFactory.createShadowedLabel("VÒNG XOAY", f.b.a.u.b_2.z, f.b.a.u.b_2.t, 0.37f, luckyButton.K(1), luckyButton.M(4)+39, 2, 200, 50, this);
		
		// The popup is constructed before its static instance is read on the next line, so this
		// order must stay.
		new LuckySpinPopup();
		LuckySpinPopup luckySpin = LuckySpinPopup.instance;
		d_2 si = luckyButton;
		
		luckySpin.setWheelParts(si, WidgetFactory.createLabelAt(" ", f.b.a.u.b_2.a, 0.4f, luckyButton.K(1), luckyButton.M(4)+13, 2, 200, 50, this), eff1);
		
		l_2 gift = new l_2(onlineBox.K(1) - 20, onlineBox.M(1) - 80);
		AnimatedActor eff2 = new AnimatedActor("victory2", gift.e, gift.f_4, 0.4f,true, false, contentGroup);
		d_2 btGiftOnline = WidgetFactory.createImageSized("btGiftOnline_Close", gift.e, gift.f_4, 1, contentGroup);
		// Created before the listener so the listener can capture it.
		OnlineRewardPanel rewardPanel = new OnlineRewardPanel(contentGroup);
		btGiftOnline.m(new PressListener() {
			@Override
			public void l(f_2 event, float x, float y) {
				rewardPanel.onRewardClick();
			}
		});
		WidgetFactory.createShadowedLabel("QUÀ ONLINE", f.b.a.u.b_2.z, f.b.a.u.b_2.t, 0.37f, btGiftOnline.K(1), btGiftOnline.M(4) + 31, 2, 200, 50, this);
		
		rewardPanel.bind(btGiftOnline, WidgetFactory.createLabelAt(" ", f.b.a.u.b_2.a, 0.4f, btGiftOnline.K(1), btGiftOnline.M(4), 2, 200, 50, this), eff2);
	}
}
