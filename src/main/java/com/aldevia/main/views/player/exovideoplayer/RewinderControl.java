/*
 * Holds an id and a seek step in milliseconds. The constructors force the step's sign to match the
 * direction: forward steps are stored as non-negative and backward ones as non-positive.
 */
package com.aldevia.main.views.player.exovideoplayer;

/**
 * Used for subclassing. Allows to forward/backward on elapsed amount of
 * milliseconds
 */

public class RewinderControl {
    protected boolean isForward;
    protected long staticAmmount;
    protected int id;

    /**
     * Direction comes from the sign, so zero counts as backward.
     */
    public RewinderControl(int id, long amount) {
        this(id, amount, amount > 0);
    }

    /**
     * The stored value takes the direction's sign whatever the sign of amount; for example, 3000
     * backward gives -3000 and -3000 forward gives 3000.
     */
    public RewinderControl(int id, long amount, boolean isForward) {

        this.staticAmmount = amount;
        this.isForward = isForward;
        this.id = id;
        if ((isForward && amount > 0) || (!isForward && amount < 0)) {
            this.staticAmmount = amount;
        } else {
            if (!isForward && amount <= 0) {
                this.staticAmmount = amount;
            } else {
                this.staticAmmount = -amount;
            }
        }
    }
}
