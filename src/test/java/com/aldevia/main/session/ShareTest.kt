/*
 * Checks that a feed card's share control starts a system chooser whose wrapped send intent has
 * text with an svkey parameter, on a feed seeded with one recorded court session.
 */
package com.aldevia.main.session

import android.content.Intent
import android.view.View
import com.aldevia.main.R
import com.aldevia.main.testing.nextStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.aldevia.main.testing.AppTestRunner

/** A feed card shares its session's video as a link the server keyed for it. */
@RunWith(AppTestRunner::class)
class ShareTest {

    @Test
    fun aCardSharesItsVideoLink() {
        val (_, list) = homeFeed("share@example.com") { recordedCourtSession("share@example.com") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_share_session).performClick()
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A chooser carries the real send intent in EXTRA_INTENT, so the shared text is read from
        // that inner intent, not from the chooser.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("svkey="))
    }
}
