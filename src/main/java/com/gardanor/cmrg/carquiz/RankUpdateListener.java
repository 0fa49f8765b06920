/*
 * Second step of the rank lookup started by HighScoreListener. For each entry reached from the
 * received value, it reads the Integer stored under "scores" and then the game key. It sorts the
 * scores it finds from high to low and takes the 1-based position of the player's score as the
 * rank. The game key picks which of five rank texts gets that number, and the matching badge is
 * hidden.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class RankUpdateListener implements ba.v_2 {
   public final HighScoreListener listener;
   public final Integer score;

   public RankUpdateListener(HighScoreListener listener, Integer score) {
      this.listener = listener;
      this.score = score;
   }

   @Override
   public final void a(ba.b_2 snapshot) {
      new ArrayList();
      ArrayList scores = new ArrayList();
      ba.a_2 children = snapshot.c();
      HighScoreListener owner;

      // collect every user's score for this game
      while(true) {
         Iterator iterator = children.a;
         boolean hasNext = iterator.hasNext();
         owner = this.listener;
         if(!hasNext) {
            break;
         }

         oa.m_2 entry = (oa.m_2)iterator.next();
         ba.g_2 userRef = children.b.b.f(entry.a.a);
         oa.i_2 userNode = oa.i_2.b(entry.b);
         ba.g_2 scoresRef = userRef.f("scores");
         ga.m_2 scoresPath = new ga.m_2("scores");
         oa.n scoresNode = userNode.a.m0(scoresPath);
         Integer userScore = new ba.b_2(scoresRef, oa.i_2.b(scoresNode)).a(owner.gameKey).e(Integer.class);
         // Entries with no score for this game are left out and don't count toward the rank.
         if(userScore != null) {
            scores.add(userScore);
         }
      }

      // With descending order the top score gets rank 1. Equal scores take the rank of the first
      // copy: scores [90, 80, 80, 70] with score 80 give index 1, so rank 2.
      Collections.sort(scores, Collections.reverseOrder());
      // If the player's score is missing from the list or is null, indexOf returns -1 and the rank
      // shown is 0.
      int rank = scores.indexOf(this.score) + 1;
      String gameKey = owner.gameKey;
      // An unknown game key leaves -1, so the second switch updates no view.
      byte gameIndex = -1;
      switch(gameKey) {
      case "highscoregtc":
         gameIndex = 0;
         break;
      case "highscoreshl":
         gameIndex = 1;
         break;
      case "highscorepwhl":
         gameIndex = 2;
         break;
      case "highscorepriceml":
         gameIndex = 3;
         break;
      case "highscoretruefalse":
         gameIndex = 4;
         break;
      }

      MainActivity activity = owner.activity;
      switch(gameIndex) {
      case 0:
         activity.gtcRankText.setText(String.valueOf(rank));
         activity.gtcRankBadge.setVisibility(View.GONE);
         break;
      case 1:
         activity.shlRankText.setText(String.valueOf(rank));
         activity.shlRankBadge.setVisibility(View.GONE);
         break;
      case 2:
         activity.pwhlRankText.setText(String.valueOf(rank));
         activity.pwhlRankBadge.setVisibility(View.GONE);
         break;
      case 3:
         activity.pricemlRankText.setText(String.valueOf(rank));
         activity.pricemlRankBadge.setVisibility(View.GONE);
         break;
      case 4:
         activity.truefalseRankText.setText(String.valueOf(rank));
         activity.truefalseRankBadge.setVisibility(View.GONE);
      default:
         return;
      }
   }

   @Override
   public final void b(ba.c_2 error) {
   }
}
