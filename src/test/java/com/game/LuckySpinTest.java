package com.game;

import static org.junit.Assert.*;

import com.google.android.gms.ads.FullScreenAd;

import org.junit.After;
import org.junit.Test;

import app.bet.BetTurnShop;
import app.bet.GameBoard;
import app.menu.DailyGiftPopup;
import app.menu.LuckySpinPopup;
import app.menu.MainMenuScreen;
import app.screen.GiftBoxScreen;
import app.ui.GameUtils;

public class LuckySpinTest extends GameTestBase {

    @Test
    public void explore() {
        launch();
        DailyGiftPopup.instance.hide();
        advance(1);
        tap(MainMenuScreen.luckyButton);
        advance(1);
        LuckySpinPopup p = LuckySpinPopup.instance;
        System.out.println("shown " + p.P() + " hint " + p.hintLabel.getText() + " free " + p.spinReady + " video " + p.videoSpinReady + " wheel " + p.spinButton.D());
        long money = GameBoard.money; int ngl = BetTurnShop.nganLuong;
        tap(p.spinButton);
        System.out.println("spinning: canSpin " + p.canSpin + " close " + p.closeButton.P() + " saved " + GameUtils.getPrefBoolean("isSpin_Lucky", true) + " remaining " + p.remainingSeconds + " label " + p.countdownLabel.getText());
        for (int i = 0; i < 10; i++) { advance(1); System.out.println("t" + i + " pointer " + p.gemIcon.D() + " canSpin " + p.canSpin + " label " + p.countdownLabel.getText() + " gift " + GiftBoxScreen.instance.P()); }
        System.out.println("slot " + p.spinSlot + " value " + p.spinValues[p.spinSlot]);
        tap(GiftBoxScreen.instance.okButton);
        advance(1);
        System.out.println("money " + money + "->" + GameBoard.money + " ngl " + ngl + "->" + BetTurnShop.nganLuong + " close " + p.closeButton.P() + " hint " + p.hintLabel.getText() + " secs saved " + GameUtils.getPrefFloat("secondsVideoLucky", -1));
        controller.pause().stop().destroy();
        advance(30);
        launch();
        p = LuckySpinPopup.instance;
        System.out.println("restart: remaining " + p.remainingSeconds + " free " + p.spinReady + " label " + p.countdownLabel.getText());
        advance(2);
        System.out.println("restart: remaining " + p.remainingSeconds + " free " + p.spinReady + " label " + p.countdownLabel.getText());
    }
}
