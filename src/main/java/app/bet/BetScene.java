package app.bet;

import app.ads.GameEngine;
import app.reward.DiceGameScreen;
import app.reward.SlotScreen;
import app.reward.WheelScreen;
import app.ui.ActionUtils;
import app.ui.AnimatedActor;
import app.ui.GameUtils;
import app.ui.GameView;
import app.ui.SoundManager;
import app.ui.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public class BetScene extends Group {
    public static BetScene instance;
    public static int screenWidth = GameView.viewportWidth, screenHeight = GameView.viewportHeight;
    /**
     * Ascending order matters, because computeBetIndex, collectChips and the chip images all index
     * into this array by position.
     */
    public static int[] chipValues = new int[]{10, 20, 50, 100, 200, 500}; // Chuỗi các giá trị chip có trong game
    public static int betIndex, betLimit, betCount = 0; // Mã giá trị chip đang được chọn, số lần đặt cược tối đa, tổng số lần đã cược
    private static String noMoneyMessage;

    public final int limitValue;
    public long totalBet = 0; // Tổng số tiền đã cược

    private Group[] betGroupsMode1 = new Group[6];
    private Group[] betGroupsMode3 = new Group[4];
    public ArrayList<Integer> usedSlots = new ArrayList<>();
    private int[] betAmountsMode1 = new int[6];
    private int[] betAmountsMode3 = new int[4];

    public boolean bettingEnabled = true; // Có cho phép đặt cược không, mặc định là có

    private Image[] chipButtons = new Image[6]; // Chuỗi các button đại diện cho chip
    private Group[] chipShadows = new Group[6]; // Viền bao đối tượng chip lại
    /**
     * Alternates 0 and 1 to choose the sound played when the chip changes.
     */
    private int changeSoundIndex = 0; // Luân phiên 0/1 để chọn âm thanh khi đổi chip

    private Table chipTable, chipBar = new Table();
    private Group[] betBoxesMode1 = new Group[6];
    private Image[] betButtonsMode3 = new Image[4];


    // Hàm khởi tạo
    public BetScene(Group parent) {
        instance = this;
        limitValue = GameEngine.bridge.getConfigInt("value_LimitBet", 8);
        // The saved preference is read with the remote value as its default, and 8 is the fallback
        // passed for the remote value.
        betLimit = GameUtils.getPrefInt("limitBet", limitValue);
        noMoneyMessage = "Có đủ tiền đâu mà đặt";

        parent.addActor(this);
        initChips();
        initBetBoxes();

        for (int i = 0; i < betGroupsMode1.length; i++) {
            betGroupsMode1[i] = new Group();
            addActor(betGroupsMode1[i]);
        }
        for (int i = 0; i < betGroupsMode3.length; i++) {
            betGroupsMode3[i] = new Group();
            addActor(betGroupsMode3[i]);
        }
    }

    // Lưu giới hạn cược mới
    public void saveLimitBet(int limit) {
        // Only writes the preference. betLimit keeps its value until another BetScene is
        // constructed, since the constructor is the only place that reads it.
        GameUtils.saveInt("limitBet", limit);
    }

    // Bắt đầu ván chơi mới
    public void startRound() {
        bettingEnabled = true;

        // Trượt các button của chip vào màn hình
        for (Image chip : chipButtons) {
            chip.clearActions();
            chip.setY(320, 1);
        }
        // After 0.1 s each chip starts its slide 0.05 s after the previous one, so the sixth chip
        // starts at 0.35 s.
        addAction(Actions.delay(0.1f, new Action() {
            @Override
            public boolean act(float delta) {
                for (int i = 0; i < chipButtons.length; i++) {
                    final int chipIndex = i;
                    chipButtons[i].addAction(Actions.delay(i * 0.05f, new Action() {
                        @Override
                        public boolean act(float delta) {
                            ActionUtils.moveToEasedAction(chipButtons[chipIndex], 61.5f, 56.5f, 1, 0.5f, new Interpolation.SwingOut(3.0f), null);
                            return true;
                        }
                    }));
                }
                return true;
            }
        }));

        // Both sets are switched off first and only the current mode's set is switched back on, so
        // boxes of the other mode stay off.
        for (Group box : betBoxesMode1) box.setVisible(false);
        for (Image button : betButtonsMode3) button.setVisible(false);
        for (Actor box : getActiveBetBoxes()) box.setVisible(true);
    }

    // Trả về mảng tiền cược theo chế độ chơi hiện tại
    public int[] getBetAmounts() {
        if (GameBoard.mode == GameBoard.GameMode.mode3) return betAmountsMode3;
        else return betAmountsMode1;
    }

    // Kiểm tra và đặt cược
    public boolean placeBet(Actor button, int index, float fromX, float fromY, float toX, float toY) {
        long chipValue = getCurrentChipValue();
        // If less than 10 would remain, the bet is refused only when the balance itself is under
        // 10. The limit on placed chips is checked for every bet.
        if (GameBoard.money - chipValue < 10) {
            if (computeBetIndex() == -1) {
                ActionUtils.addTextLabel(button, noMoneyMessage, Color.WHITE, 0.5f, 0, 100, 4, GameBoard.boardLayer);
                return false;
            }
        }
        int count = 0;
        // The limit is compared with the number of chip actors in the active groups, not with
        // betCount.
        for (Group group : getActiveBetGroups()) count += GameUtils.childCount(group);
        if (count >= betLimit) {
            ActionUtils.addTextLabel(button, getLimitMessage(), Color.WHITE, 0.5f, 0, 100, 4, GameBoard.boardLayer);
            return false;
        }

        animateChips(index, fromX, fromY, toX, toY, chipValue);
        GameBoard.addMoney(-chipValue);
        totalBet += chipValue;

        // Each slot is recorded once, however many bets land on it.
        if (!usedSlots.contains(index)) usedSlots.add(index);
        betCount = betCount + 1;
        GameBoard.instance.updateBetCounter(betCount, betLimit);

        // index must fit the active mode's array, 0 to 5, or 0 to 3 in mode3.
        getBetAmounts()[index] += chipValue;

        // This is the same as betCount > betLimit. It clamps the counter so it never shows more
        // than the limit.
        if (betCount >= betLimit && betLimit - betCount < 0) {
            betCount = betLimit;
            GameBoard.instance.updateBetCounter(betCount, betLimit);
        }

        return true;
    }

    private Actor[] getActiveBetBoxes() {
        return GameBoard.mode == GameBoard.GameMode.mode3 ? betButtonsMode3 : betBoxesMode1;
    }


    /**
     * Picks the largest chip value not above the balance and stores it in betIndex, so 150 gives
     * index 3 (value 100). Below 10 it returns -1 and leaves betIndex unchanged.
     */
    private int computeBetIndex() {
        long money = GameBoard.money;
        if (money < 10) return -1;
        else if (money < 20) {
            betIndex = 0;
            return 0;
        } else if (money < 50) {
            betIndex = 1;
            return 1;
        } else if (money < 100) {
            betIndex = 2;
            return 2;
        } else if (money < 200) {
            betIndex = 3;
            return 3;
        } else if (money < 500) {
            betIndex = 4;
            return 4;
        } else {
            betIndex = 5;
            return 5;
        }
    }

    // Lấy giá trị chip hiện tại dựa trên chip đang chọn
    public static int getCurrentChipValue() {
        return chipValues[betIndex];
    }

    // Tạo image chip tại vị trí nhất định
    private void spawnCoin(int index, float fromX, float fromY, float toX, float toY, int value) {
        // The image name is "xu" plus the value, so every entry in chipValues needs a matching
        // image.
        Actor chip = WidgetFactory.createImageSized("xu" + value, fromX, fromY, 1, getActiveBetGroups()[index]);
        chip.setName(value + "");
        chip.setTouchable(Touchable.disabled);
        ActionUtils.rotateTo(chip, GameUtils.randomInt(0, 360), 0.2f);
        ActionUtils.scaleTo(chip, 0.6f, 0.6f, 0.2f);
        // Random offsets from -35 to 35 horizontally and -25 to 40 vertically keep stacked chips
        // from landing exactly on top of each other.
        ActionUtils.moveToEased(chip,
                toX + GameUtils.randomInt(-35, 35),
                toY + GameUtils.randomInt(-25, 40),
                GameUtils.randomFloat(0.4f, 0.7f), Interpolation.smooth);
    }

    public Actor getBetBox(int index) {
        // Child 1 is the box image and child 0 is its shadow, following the order they are added
        // in initBetBoxes.
        return betBoxesMode1[index].getChild(1);
    }

    // Tách số tiền cược thành chip
    private int[] splitIntoChips(long amount) {
        int[] chips = new int[chipValues.length];
        // Splits greedily from the largest value down. For example, 370 gives one chip each of
        // 200, 100, 50 and 20, and any remainder below 10 draws no chip.
        for (int i = chipValues.length - 1; i >= 0; i--) {
            long number = amount / chipValues[i];
            // Shows at most five chips of each value and drops the rest, so 3000 draws five 500
            // chips, not six.
            if (number > 5) number = 5;
            chips[i] = (int) number;
            amount %= chipValues[i];
        }
        return chips;
    }

    private String getLimitMessage() {
        return "Chỉ được đặt tối đa " + betLimit + " xu";
    }

    public Group[] getActiveBetGroups() {
        return GameBoard.mode == GameBoard.GameMode.mode3 ? betGroupsMode3 : betGroupsMode1;
    }

    private void setChipSelected(Group chip, boolean selected) {
        // Relies on the child order from initChips, with the shadow image first and the star
        // animation third.
        GameUtils.firstChild(chip).setVisible(selected);
        ((AnimatedActor) chip.getChild(2)).playing = selected;
    }

    private void highlightChip(int index) {
        // Every chip in the table is cleared before one is marked, so exactly one chip stays
        // highlighted.
        for (int i = 0; i < chipTable.getChildren().size; i++) {
            setChipSelected((Group) chipTable.getChild(i), false);
        }

        setChipSelected(chipShadows[index], true);
    }

    // Tạo ra các chip tại vị trí thích hợp dựa trên số tiền cược
    private void animateChips(int index, float fromX, float fromY, float toX, float toY, long amount) {
        int spawns = 0;
        int[] chipAmounts = splitIntoChips(amount);
        for (int i = chipAmounts.length - 1; i >= 0; i--) {
            for (int j = 0; j < chipAmounts[i]; j++) {
                spawnCoin(index, fromX, fromY, toX, toY, chipValues[i]);
                spawns += 1;
            }
        }
        // One chip plays the single sound and several chips play the other. Zero chips, for
        // amounts under 10, play nothing.
        if (spawns == 1) SoundManager.playSound("sfx_bet1");
        if (spawns > 1) SoundManager.playSound("sfx_bet2");
    }

    // Lấy vị trí của button tiền cược và box cược rồi tạo ra các chip
    public void animateBetFromChip(int index) {
        // Recreates chips for the whole amount already in the slot, flying from the currently
        // selected chip button.
        Vector2 fromPos = new Vector2(GameUtils.getStageX(chipButtons[betIndex]) + chipButtons[betIndex].getWidth() / 2, GameUtils.getStageY(chipButtons[betIndex]) + chipButtons[betIndex].getHeight() / 2);
        Vector2 toPos = new Vector2(GameUtils.getStageX(getActiveBetBoxes()[index]) + getActiveBetBoxes()[index].getWidth() / 2, GameUtils.getStageY(getActiveBetBoxes()[index]) + getActiveBetBoxes()[index].getHeight() / 2);
        animateChips(index, fromPos.x, fromPos.y, toPos.x, toPos.y, getBetAmounts()[index]);
    }

    // Thu hồi các chip của ô cược về vị trí chip có cùng giá trị
    public void collectChips(int index) {
        for (Actor bet : getActiveBetGroups()[index].getChildren()) {
            GameUtils.setActorScale(bet, 1);
            int i = 0;
            int value = GameUtils.toInt(bet.getName());
            // Any value other than 20, 50, 100, 200 or 500 maps to index 0, the 10 chip.
            if (value == 20) i = 1;
            else if (value == 50) i = 2;
            else if (value == 100) i = 3;
            else if (value == 200) i = 4;
            else if (value == 500) i = 5;

            ActionUtils.rotateTo(bet, 0, 0.2f);
            ActionUtils.moveToEasedAction(bet,
                    GameUtils.getStageX(chipButtons[i]),
                    GameUtils.getStageY(chipButtons[i]),
                    12,
                    GameUtils.randomFloat(0.3f, 0.5f),
                    Interpolation.smooth, new Action() {
                        @Override
                        public boolean act(float delta) {
                            bet.remove();
                            return true;
                        }
                    });
        }
        SoundManager.playSound("sfx_bet1");
    }

    // Bay các chip đã đặt cược về biểu tượng tiền
    public void payOutBets(final int index) {
        for (int i = 0; i < GameUtils.childCount(getActiveBetGroups()[index]); i++) {
            Actor bet = getActiveBetGroups()[index].getChild(i);
            // Chips leave one at a time, 0.05 s apart. Each pulses the money icon and waits 0.2 s
            // before its final action.
            DelayAction delay = Actions.delay(i * 0.05f);
            ParallelAction ease = Actions.parallel(Actions.rotateTo(0, 0.05f), Actions.moveToAligned(GameBoard.instance.moneyIcon.getX(1), GameBoard.instance.moneyIcon.getY(1), 1, GameUtils.randomFloat(0.1f, 0.2f), Interpolation.smooth));
            Action action = new Action() {
                @Override
                public boolean act(float delta) {
                    bet.remove();
                    return true;
                }
            };

            bet.addAction(new SequenceAction(delay, ease, Actions.parallel(new Action() {
                @Override
                public boolean act(float delta) {
                    GameBoard.instance.pulseMoneyIcon();
                    return true;
                }
            }, Actions.fadeOut(0.2f)), action));
        }
        SoundManager.playSound("sfx_bet2");
    }


    // Initialize and create the six betting boxes
    private void initBetBoxes() {
        // Create the overlay board at the bottom of the screen
        Actor board = WidgetFactory.createImageSized("boxBet", screenWidth / 2, 100, 4, this);

        // Setup the chip bar that will contain all betting boxes
        chipBar.setSize(screenWidth, 340);
        chipBar.setPosition(screenWidth / 2, board.getY(1) + 10, 1);
        addActor(chipBar);

        // Create six betting boxes (labeled 0 to 5)
        for (int i = 0; i < betBoxesMode1.length; i++) {
            final int boxIndex = i;

            // Create a container group for each betting box
            betBoxesMode1[i] = new Group();
            betBoxesMode1[i].setSize(168, 168);

            // Add shadow and main box image; set shadow behind box
            Actor shadow = WidgetFactory.createImageSized("shadowVuong", 0, 0, 12, betBoxesMode1[i]);
            WidgetFactory.createImageSized("btVuong" + i, shadow.getX(1), shadow.getY(1), 1, betBoxesMode1[i]);

            // Add this box to the chip bar, and start a new row after the third box
            chipBar.add(betBoxesMode1[i]).space(30);
            // The row break after the third box gives two rows of three.
            if (i == 2) chipBar.row();

            // Attach click listener to handle player bet
            betBoxesMode1[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!bettingEnabled) return;

                    // Automatically select valid chip if not enough money
                    if (GameBoard.money - getCurrentChipValue() < 0) {
                        computeBetIndex();
                        if (GameBoard.money > 0) highlightChip(betIndex);
                    }

                    // Animate bet from chip position to this box
                    Vector2 fromPos = new Vector2(GameUtils.getStageX(chipButtons[betIndex]) + chipButtons[betIndex].getWidth() / 2, GameUtils.getStageY(chipButtons[betIndex]) + chipButtons[betIndex].getHeight() / 2);
                    Vector2 toPos = new Vector2(GameUtils.getStageX(getActiveBetBoxes()[boxIndex]) + getActiveBetBoxes()[boxIndex].getWidth() / 2, GameUtils.getStageY(getActiveBetBoxes()[boxIndex]) + getActiveBetBoxes()[boxIndex].getHeight() / 2);
                    if (placeBet(getActiveBetBoxes()[boxIndex], boxIndex, fromPos.x, fromPos.y, toPos.x, toPos.y)) {
                        // betCount is 1 only on the first bet after resetBets, so the mode action
                        // fires once per round.
                        if (betCount > 1) return;
                        // On the first bet, enable game actions per game mode
                        if (GameBoard.mode == GameBoard.GameMode.mode1) DiceGameScreen.instance.placeBet();
                        else if (GameBoard.mode == GameBoard.GameMode.mode2) {
                            SlotScreen.instance.showHint();
                        }
                    }
                }
            });
        }

        // Create four betting buttons (left, top, bottom, right)
        for (int i = 0; i < betButtonsMode3.length; i++) {
            final int buttonIndex = i;
            String buttonName = "btBetM30";
            // Button 0 keeps these defaults at the board's left edge. Buttons 1 to 3 override them
            // for the top, bottom and right.
            float x = board.getX(8) + 25, y = board.getY(1) + 5;
            int align = 8;

            if (i == 1) {
                buttonName = "btVuong1";
                x = board.getX(1);
                y = board.getY(2) - 35;
                align = 2;
            } else if (i == 2) {
                buttonName = "btVuong4";
                x = board.getX(1);
                y = board.getY(4) + 40;
                align = 4;
            } else if (i == 3) {
                buttonName = "btBetM31";
                x = board.getX(16) - 25;
                y = board.getY(1) + 5;
                align = 16;
            }

            betButtonsMode3[i] = WidgetFactory.createImageSized(buttonName, x, y, align, this);

            // Attach behavior to make each button clickable
            betButtonsMode3[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!bettingEnabled) return;

                    if (GameBoard.money - getCurrentChipValue() < 0) {
                        computeBetIndex();
                        if (GameBoard.money > 0) highlightChip(betIndex);
                    }

                    Vector2 fromPos = new Vector2(GameUtils.getStageX(chipButtons[betIndex]) + chipButtons[betIndex].getWidth() / 2, GameUtils.getStageY(chipButtons[betIndex]) + chipButtons[betIndex].getHeight() / 2);
                    Vector2 toPos = new Vector2(GameUtils.getStageX(betButtonsMode3[buttonIndex]) + betButtonsMode3[buttonIndex].getWidth() / 2, GameUtils.getStageY(betButtonsMode3[buttonIndex]) + betButtonsMode3[buttonIndex].getHeight() / 2);

                    if (placeBet(betButtonsMode3[buttonIndex], buttonIndex, fromPos.x, fromPos.y, toPos.x, toPos.y)) {
                        // Only react on the first bet
                        if (betCount > 1) return;
                        WheelScreen.instance.showHint();
                    }
                }
            });
        }
    }


    // Khởi tạo các chip để đặt cược
    private void initChips() {
        chipTable = WidgetFactory.createTable(screenWidth / 2, screenHeight, 2, screenWidth, 194, this);

        for (int i = 0; i < chipButtons.length; i++) {
            final int chipSlot = i;
            chipShadows[i] = new Group();
            Actor shadow = WidgetFactory.createImageSized("shadowMoney" + i, 0, 0, 12, chipShadows[i]);
            // Only chip 0 starts highlighted, matching the initial betIndex of 0.
            shadow.setVisible(i == 0);
            ActionUtils.pulseScale(shadow, 1, 1.07f, 0.45f);
            chipButtons[i] = WidgetFactory.createImageSized("xu" + chipValues[i], shadow.getX(1), shadow.getY(4), 4, chipShadows[i]);

            // The star starts playing only for chip 0, in step with its shadow.
            new AnimatedActor("star", chipButtons[i].getX(1), 60, 0.5f, true, i == 0, chipShadows[i]);

            chipButtons[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (betIndex == chipSlot) return;
                    betIndex = chipSlot;

                    highlightChip(betIndex);

                    // Alternates between the two change sounds on each chip switch.
                    changeSoundIndex = (changeSoundIndex + 1) % 2;
                    SoundManager.playSound("sfx_changeBet" + changeSoundIndex);

                }
            });

            chipTable.add(chipShadows[i]).size(110, 194);
        }
    }

    // Xóa hết cược đặt
    public void resetBets() {
        // Only the current mode's groups and amounts are cleared, so the other mode's arrays keep
        // their values.
        betCount = 0;
        totalBet = 0;

        // Remove and clear chips from each betting box group
        for (Group chips : getActiveBetGroups()) chips.clearChildren();

        // Reset money recorded for each slot
        for (int i = 0; i < getBetAmounts().length; i++) getBetAmounts()[i] = 0;

        // Clear internal tracking for used slots
        usedSlots.clear();
    }

    // Tô màu viền ô cược theo kết quả
    public void showBetResult(int index, Color color) {
        // mode3 buttons have no result frame, so nothing is styled in that mode.
        if (GameBoard.mode == GameBoard.GameMode.mode3) return;

        betBoxesMode1[index].getChild(0).setColor(color);

        // Blink the shadow for the highlight color, otherwise stop its actions
        if (color.equals(Color.GOLD)) {
            ActionUtils.blink(betBoxesMode1[index].getChild(0), 0.3f);
        } else betBoxesMode1[index].getChild(0).clearActions();
    }
}
