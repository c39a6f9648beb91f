/*
 * Tests blocking the partner during a date, using the DatesTestBase setup. Anna signs in, opens a
 * session and meets Bob, then starts a block from the right container. Starting a block blurs the
 * date and dims the right text. Report abuse then asks for confirmation, while delete match blocks
 * at once. The lists compared with bobHears(2) show what Bob is told at each step.
 */
package com.norvimex.views.dates;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Block or report the partner during a date. */
public class BlockTest extends DatesTestBase {

    /**
     * The dialog naming Bob must appear with the presenter in block-in-progress, the date blurred,
     * the blur image visible and the right text at half alpha.
     */
    private void startBlock() {
        click(R.id.rightContainer);
        host.waitForText(dates.getString(R.string.please_let_us_know, "Bob"), 5000);
        assertTrue(presenter().blockInProgress && date().blurred);
        assertEquals(View.VISIBLE, date().blurImage.getVisibility());
        assertEquals(0.5f, dates.rightText.getAlpha(), 0);
    }

    /** Anna, on a date with Bob, starts a block and asks to report abuse: the confirm shows. */
    private void reportAbuseOnADate() throws Exception {
        signIn();
        installMailApp();
        openDates("Open session");
        bobMeetsAnna();

        startBlock();
        click(R.id.report_abuse);
        host.waitForText(dates.getString(R.string.confirm_block_message), 5000);
    }

    @Test
    public void aConfirmedReportBlocksThePartnerEndsTheDateAndTellsThePartner() throws Exception {
        reportAbuseOnADate();
        // Yes ends the date, and a notice naming Bob appears. Bob hears the block start and then
        // the block, and the first outside intent is a mail whose text ends with Bob's id.
        click(R.id.buttonYes);

        host.waitFor("the waiting state", this::waiting, 5000);
        host.waitFor("the block notice", () -> host.texts().stream().anyMatch(t -> t.contains("\nBob\n")), 5000);
        assertEquals(Arrays.asList("blocking_started", "you_are_blocked"), bobHears(2));
        Intent mail = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("reported_user_id: " + bobId));
    }

    @Test
    public void cancellingTheConfirmCancelsTheBlockAndNotWantingToSeeBlocksWithoutAReport() throws Exception {
        reportAbuseOnADate();
        click(R.id.buttonNo);
        host.waitFor("the unblur", () -> date().blurImage.getVisibility() == View.GONE, 5000);
        // No clears the blur and block-in-progress, keeps the presenter in state 2 with no dialog,
        // and restores the right text to full alpha. Bob hears the cancel.
        assertTrue(!presenter().blockInProgress && presenter().state == 2 && host.dialogs().isEmpty());
        assertEquals(1f, dates.rightText.getAlpha(), 0);
        assertEquals(Arrays.asList("blocking_started", "blocking_canceled"), bobHears(2));

        startBlock();
        // Delete match blocks with no confirm and hands out no mail.
        click(R.id.delete_match);
        host.waitFor("the waiting state", this::waiting, 5000);
        assertEquals(Arrays.asList("blocking_started", "you_are_blocked"), bobHears(2));
        assertTrue(host.external.isEmpty());
    }
}
