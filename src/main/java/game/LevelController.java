/*
 * Settles one betting round. rankTopThree sorts the active bet groups by child count and keeps the
 * three best group indices; in mode3 the wheel prize decides instead. buildMoveSequence splits the
 * used bet slots into winners and losers. It then queues scene actions that collect losing chips
 * into targetScore, pay winners into playerScore and the board, and show a win or lose result.
 * resetState clears the lists and scores for the next round, and lossCount against maxLosses
 * decides when refreshIfDue ranks again.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import app.reward.DiceGameScreen;
import app.reward.WheelScreen;
import app.bet.BetScene;
import app.bet.GameBoard;
import app.bet.GameResultScreen;
import app.ui.GameUtils;

import java.util.ArrayList;
import java.util.Collections;
import com.badlogic.gdx.graphics.Color;

public class LevelController {

    /**
     * Set by the constructor; the tie checks in buildMoveSequence read it, while the anonymous
     * actions use LevelController.this.
     */
    public static LevelController instance;
    public LevelController() {
        instance = this ;
    }

    /**
     * playerScore totals winnings and targetScore totals lost stakes for the current round;
     * resetState zeroes both.
     */
    public long playerScore = 0 , targetScore = 0 ;
    public int lossCount = 0 , maxLosses = 2 ;
    public ArrayList<Integer> matchedIndices = new ArrayList<>();
    public ArrayList<Integer> otherIndices = new ArrayList<>();
    public ArrayList<Integer> topIndices = new ArrayList<>();

    /**
     * Swap sort in descending chip count; equal counts have no set order. Example: counts
     * [2,5,1,5] give indices [1,3,0,2], so topIndices becomes [1,3,0]. Needs at least three active
     * groups, because three indices are read.
     */
    public final void rankTopThree() {

        if(GameBoard.mode == GameBoard.GameMode.mode3) return;

        int size = BetScene.instance.getActiveBetGroups().length ;
        ArrayList<Integer> indices = new ArrayList<>();
        ArrayList<Integer> scores = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Group countGroup = BetScene.instance.getActiveBetGroups()[i];
            indices.add(i);
            scores.add(GameUtils.childCount(countGroup));
        }
        for (int i = 0; i < scores.size(); i++) {
            for (int j = i + 1; j < scores.size(); j++) {
                if (scores.get(i) < scores.get(j)) {
                    int tempScore = scores.get(j);
                    scores.set(j, scores.get(i));
                    scores.set(i, tempScore);
                    int tempIndex = indices.get(j);
                    indices.set(j, indices.get(i));
                    indices.set(i, tempIndex);
                }
            }
        }
        topIndices.clear();
        for (int i = 0; i < 3; i++) {
            topIndices.add(indices.get(i));
        }
        if (GameBoard.mode == GameBoard.GameMode.mode1) {
            DiceGameScreen.instance.updateDiceImages();
        }
    }

    /**
     * Appends to matchedIndices and otherIndices without clearing them, so resetState must run
     * between rounds. A slot listed twice in topIndices is added to matchedIndices twice and is
     * paid twice.
     */
    public final void buildMoveSequence() {
        for (int index : BetScene.instance.usedSlots) {
            if(GameBoard.mode == GameBoard.GameMode.mode3) {
                if(WheelScreen.instance.prizeType() == index) {
                    matchedIndices.add(index);
                } else {
                    otherIndices.add(index);
                }
            } else {
                for (Integer topIndex : topIndices) {
                    if (topIndex == index) {
                        matchedIndices.add(index);
                    }
                }
                if (!topIndices.contains(index)) {
                    otherIndices.add(index);
                }
            }
        }
        // Any repeated top index raises the delay before payout from 0.6 to 0.65 s.
        float extraCollectDelay = 0.6f ;
        if(GameBoard.mode != GameBoard.GameMode.mode3 ) {
            int first = instance.topIndices.get(0), second = instance.topIndices.get(1), third = instance.topIndices.get(2);
            if(first == second || first == third || second == third){
                extraCollectDelay = 0.65f ;
            }
            if(first == third & first == second){
                extraCollectDelay = 0.65f ;
            }
        }
        // For each losing slot, collects its chips and adds that slot's bet to targetScore.
        Action collectLoseAction = Actions.delay(0, new Action() {
            @Override
            public boolean act(float delta) {
                if (getOtherIndices(LevelController.this).size() > 0) {
                    for (int idx : (ArrayList<Integer>) getOtherIndices(LevelController.this)) {
                        BetScene.instance.collectChips(idx);
                        targetScore = targetScore + BetScene.instance.getBetAmounts()[idx];
                    }
                }
                return true;
            }
        });
        // First animates the chips of each winning slot and sorts the winners so equal indices sit
        // next to each other, then pays them after extraCollectDelay.
        SequenceAction payoutSequence = new SequenceAction(Actions.delay(0, new Action() {
            @Override
            public boolean act(float delta) {
                if (getMatchedIndices(LevelController.this).size() > 0) {
                    for (int id : (ArrayList<Integer>) getMatchedIndices(LevelController.this)) {
                        BetScene.instance.animateBetFromChip(id);
                    }
                }
                Collections.sort(getMatchedIndices(LevelController.this));
                return true;
            }
        }), Actions.delay(extraCollectDelay, new Action() {
            @Override
            public boolean act(float delta) {
                // In mode3 each winner adds prizeAmount times its bet, and rewardBonus ends as the
                // last winner's bet. Otherwise each occurrence adds its bet once, and seenIndex
                // adds a slot's bet to rewardBonus once per run of equal indices. Example:
                // topIndices [2,2,4] and a 100 bet on slot 2 give matched [2,2], playerScore 200
                // and rewardBonus 100, so 300 is credited.
                int rewardBonus = 0, seenIndex = -1;
                for (int idx : (ArrayList<Integer>) getMatchedIndices(LevelController.this)) {
                    BetScene.instance.payOutBets(idx);
                    playerScore += (GameBoard.mode == GameBoard.GameMode.mode3 ? WheelScreen.instance.prizeAmount() : 1) * BetScene.instance.getBetAmounts()[idx];

                    if (GameBoard.mode == GameBoard.GameMode.mode3) {
                        rewardBonus = BetScene.instance.getBetAmounts()[idx];
                        continue;
                    }
                    if (topIndices.contains(idx) && seenIndex != idx) {
                        seenIndex = idx;
                        rewardBonus += BetScene.instance.getBetAmounts()[idx];
                    }

                }
                GameBoard.addMoney(playerScore + rewardBonus);
                return true;
            }
        }));

        // finalActionSeq collects losers, then pays winners. The two reassignments below choose
        // what starts the result sequence: collect then pay when both groups have entries, pay
        // only with just winners, collect only with just losers, and the no-op collect when
        // neither has entries.
        SequenceAction finalActionSeq = new SequenceAction(collectLoseAction, payoutSequence);

        // Chain only the phases that have bets to process
        if (otherIndices.size() > 0) payoutSequence = finalActionSeq;
        if (matchedIndices.size() > 0) collectLoseAction = payoutSequence;
        // The result shows 0.8 s after the chosen chain, or 0.9 s when any top index repeats.
        float timeShowResult = 0.8f ;
        if(GameBoard.mode != GameBoard.GameMode.mode3 ) {
            int first = instance.topIndices.get(0), second = instance.topIndices.get(1), third = instance.topIndices.get(2);
            if(first == second || first == third || second == third){
                timeShowResult = 0.9f ;
            }
            if(first == second & first == third){
                timeShowResult = 0.9f ;
            }
        }
        BetScene.instance.addAction(new SequenceAction(collectLoseAction,
                Actions.delay(timeShowResult, new Action() {
                    @Override
                    public boolean act(float delta) {
                        // A tie shows as a win, but countLoss gets a strict comparison, so outside
                        // mode3 a tie still adds to lossCount.
                        GameResultScreen.result = playerScore >= targetScore ? GameResultScreen.Outcome.win : GameResultScreen.Outcome.lose;
                        GameResultScreen.instance.show();
                        if(GameBoard.mode != GameBoard.GameMode.mode3) countLoss(playerScore>targetScore);
                        return true;
                    }
                })));

    }

    public final void countLoss(boolean isWin) {
        if (!isWin) {
            lossCount++;
        }
    }

    /**
     * Highlights the top slots in gold before building the settlement actions.
     */
    public void applyStartEffects() {
        for (int i : topIndices) {
            BetScene.instance.showBetResult(i, Color.GOLD);
        }
        buildMoveSequence();
    }

    /**
     * Resets the top slots to white before topIndices is cleared, since that loop needs the old
     * indices.
     */
    public void resetState() {

        for (int i : topIndices) {
            BetScene.instance.showBetResult(i, Color.WHITE);
        }
        topIndices.clear();
        matchedIndices.clear();
        otherIndices.clear();
        BetScene.instance.resetBets();
        GameBoard.instance.onRoundStart();
        playerScore = 0;
        targetScore = 0;
        if(GameResultScreen.instance!=null) GameResultScreen.instance.clearCoins();
    }

    public void resetCounters() {
        lossCount = 0;
        maxLosses = GameUtils.randomInt(2, 3);
    }

    /**
     * Once losses reach maxLosses it ranks from chip counts; randomIsEven(0, 10) decides whether
     * lossCount resets, and until it does every call ranks again.
     */
    public void refreshIfDue() {
        if (lossCount >= maxLosses) {
            if (GameUtils.randomIsEven(0, 10)) lossCount = 0;
            rankTopThree();
        }
    }

    /**
     * Fills only when fewer than three indices exist, and then adds three more, so a list holding
     * one index grows to four.
     */
    public void fillRandomIndices() {
        if ( topIndices.size()>=3 ) return;

        for (int i = 0; i < 3; i++) topIndices.add(GameUtils.randomInt(0, 5));
    }

    /**
     * Raw-typed accessors used by the anonymous actions, which cast the result back to
     * ArrayList<Integer>.
     */
    public static ArrayList getOtherIndices(LevelController controller){return controller.otherIndices;}

    public static ArrayList getMatchedIndices(LevelController controller){return controller.matchedIndices;}

    public static void recordResult(LevelController controller , boolean isWin) {controller.countLoss(isWin);}

}
