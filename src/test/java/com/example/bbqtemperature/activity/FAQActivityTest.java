/*
 * Tests of the FAQ screen, which shows the question list and puts one answer on the fragment back
 * stack above it. Opening an answer, whether by tapping a question or calling showFAQContent,
 * takes a main-looper idle before its view exists. Back, whether from the header button or the
 * back key, pops the answer first and finishes the screen only when no answer is open.
 */
package com.example.bbqtemperature.activity;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import support.AppTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ list and one answer at a time, opened from the More menu. */
public class FAQActivityTest extends AppTestBase {

    @Test
    public void aQuestionOpensItsAnswerAboveTheList() {
        MoreActivity more = start(MoreActivity.class, null);
        more.findViewById(R.id.rl_to_faq).performClick();
        FAQActivity faq = (FAQActivity) follow(more);
        // The screen's title is the FAQ string.
        assertEquals(faq.getString(R.string.faq), ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView list = faq.findViewById(R.id.rvFAQ);
        // The adapter shows every entry of the screen's FAQ list, in order.
        assertEquals(faq.getFaqList().size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);
        assertEquals(faq.getFaqList().get(2).getTitle(), ((TextView) third.itemView.findViewById(R.id.tvFAQTitle)).getText().toString());

        third.itemView.findViewById(R.id.item).performClick();
        // Idling lets the fragment transaction run before the answer view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = faq.findViewById(R.id.tvFAQContent);
        assertEquals(faq.getFaqList().get(2).getContent(), content.getText().toString());

        // The answer sits on the back stack above the list.
        assertEquals(1, faq.getFragmentManager().getBackStackEntryCount());
        // The list stays in the view tree under the answer.
        assertNotNull(faq.findViewById(R.id.rvFAQ));
    }

    @Test
    public void backOnAnAnswerReturnsToTheQuestionsAndBackThereClosesTheFaq() {
        FAQActivity faq = start(FAQActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Started directly, without passing through the More screen.
        faq.showFAQContent(1);
        shadowOf(Looper.getMainLooper()).idle();

        // With an answer open, the header back button pops it and keeps the screen open.
        faq.findViewById(R.id.more_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(faq.isFinishing());
        assertNull(faq.findViewById(R.id.tvFAQContent));

        faq.showFAQContent(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The back key needs both a down and an up event, and it behaves like the header button.
        faq.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        faq.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(faq.isFinishing());
        assertNull(faq.findViewById(R.id.tvFAQContent));

        // With no answer left on the stack, back finishes the screen.
        faq.findViewById(R.id.more_back).performClick();
        assertTrue(faq.isFinishing());
    }
}
