package com.game;

import static org.junit.Assert.*;

import org.junit.Test;

import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.menu.DailyGiftPopup;
import app.menu.MainMenuScreen;
import app.reward.OnlineRewardPanel;
import app.screen.GiftBoxScreen;
import app.ui.GameUtils;

public class OnlineGiftTest extends GameTestBase {

    @Test
    public void explore() {
        launch();
        DailyGiftPopup.instance.hide();
        advance(1);
        OnlineRewardPanel o = (OnlineRewardPanel) StartTest.find(MainMenuScreen.instance, OnlineRewardPanel.class);
        System.out.println("ready " + o.state.playing + " secs " + o.secondsLeft + " idx " + o.currentIndex + " rot " + o.button.D());
        long money = GameBoard.money; int ngl = BetTurnShop.nganLuong;
        tap(o.button);
        GiftBoxScreen g = GiftBoxScreen.instance;
        System.out.println("gift " + g.P() + " cur " + GameUtils.sliderAt(g.currentMoneyIcon,0).getText() + "/" + GameUtils.sliderAt(g.currentNganLuongIcon,0).getText() + " next " + GameUtils.sliderAt(g.nextMoneyIcon,0).getText() + "/" + GameUtils.sliderAt(g.nextNganLuongIcon,0).getText() + " nextShown " + g.nextGroup.P());
        advance(1.5);
        System.out.println("gift " + g.P() + " cur " + GameUtils.sliderAt(g.currentMoneyIcon,0).getText() + "/" + GameUtils.sliderAt(g.currentNganLuongIcon,0).getText() + " next " + GameUtils.sliderAt(g.nextMoneyIcon,0).getText() + "/" + GameUtils.sliderAt(g.nextNganLuongIcon,0).getText());
        tap(g.okButton);
        System.out.println("money " + money + "->" + GameBoard.money + " ngl " + ngl + "->" + BetTurnShop.nganLuong + " idx " + o.currentIndex + " saved " + GameUtils.getPrefInt("num_arr_GiftOnline", -1) + " label " + o.label.getText() + " img " + o.button.I() + "x" + o.button.y());
        advance(2);
        System.out.println("label " + o.label.getText() + " saved " + GameUtils.getPrefFloat("totalSecondsOnline", -1) + " img " + o.button.I() + "x" + o.button.y());
        tap(o.button);
        System.out.println("gift again " + g.P());
        controller.pause().stop().destroy();
        launch();
        o = (OnlineRewardPanel) StartTest.find(MainMenuScreen.instance, OnlineRewardPanel.class);
        System.out.println("restart secs " + o.secondsLeft + " idx " + o.currentIndex + " label " + o.label.getText());
    }
}
