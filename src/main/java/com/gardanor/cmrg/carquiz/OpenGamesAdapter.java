/*
 * Turns each GameData into a row of the open-games list. The play button's text, background and
 * text colour depend on whether this user is playerOne, the round number and the status. A timeout
 * strip and the remaining time come from lastUpdated. Each bind also sets the profile picture,
 * three click listeners built from this adapter and the game, and a score line of opponentScore, a
 * dash and myScore, where the note can lower myScore in some rounds. Apart from the rows, binding
 * changes only countedGameIds and the static MainActivity.turnBadgeCount.
 */
package com.gardanor.cmrg.carquiz;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists the player's open games. Binding also counts games waiting on this player into
 * MainActivity.turnBadgeCount, at most once per gameId through the caller-supplied countedGameIds.
 */
public final class OpenGamesAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each game's playerOne to decide in which rounds it is this user's turn.
     */
    public final String currentUsername;
    public final List<GameData> games;
    /**
     * The caller supplies this set and this class only adds to it. A game counted once stays
     * counted across rebinds, and across adapters that share the set, for as long as the caller
     * keeps the same set.
     */
    public final HashSet<String> countedGameIds;
    public final OpenGameListener openGameListener;
    public final RemoveGameListener removeGameListener;
    public final TimeoutGameListener timeoutGameListener;

    /**
     * The row's views are looked up once when the row is inflated, so binding calls no
     * findViewById.
     */
    public static final class OpenGameViewHolder extends RecyclerView.ViewHolder {
        public final Button playButton;
        public final ImageView profilePic;
        public final RelativeLayout newGameLayout;
        public final RelativeLayout playFirstLayout;
        public final ImageButton removeButton;
        public final RelativeLayout timeoutLayout;
        public final TextView levelText;
        public final TextView remainingTimeText;
        public final TextView usernameText;

        public OpenGameViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.profile_pic_friend);
            usernameText = itemView.findViewById(R.id.username_friend);
            playButton = itemView.findViewById(R.id.play);
            TextView statusText = itemView.findViewById(R.id.status_text);
            levelText = itemView.findViewById(R.id.friendlevel);
            newGameLayout = itemView.findViewById(R.id.new_game_text);
            removeButton = itemView.findViewById(R.id.remove_game);
            timeoutLayout = itemView.findViewById(R.id.ly_timeout_game);
            remainingTimeText = itemView.findViewById(R.id.remainingTime);
            playFirstLayout = itemView.findViewById(R.id.ly_playFirst);
        }
    }

    public interface OpenGameListener {
    }

    public interface RemoveGameListener {
    }

    public interface TimeoutGameListener {
    }

    /**
     * All arguments are kept as given; games is held by reference, so changes to it reach the list
     * only after a RecyclerView notify call.
     */
    public OpenGamesAdapter(
            List<GameData> games,
            OpenGameListener openGameListener,
            RemoveGameListener removeGameListener,
            TimeoutGameListener timeoutGameListener,
            String currentUsername,
            HashSet<String> countedGameIds) {
        this.games = games;
        this.openGameListener = openGameListener;
        this.removeGameListener = removeGameListener;
        this.timeoutGameListener = timeoutGameListener;
        this.currentUsername = currentUsername;
        this.countedGameIds = countedGameIds;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opengame_item, parent, false);
        return new OpenGameViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OpenGameViewHolder holder = (OpenGameViewHolder) viewHolder;
        final Boolean isSecondPlayer;
        int bgResId;
        final int color;
        // isSecondPlayer is assigned on both outer branches and read again by the note check near
        // the end.
        final GameData game = games.get(position);

        // Holders are recycled, so these four views are reset before the branches below decide
        // what to show.
        holder.playButton.setBackground(null);
        holder.removeButton.setVisibility(View.GONE);
        holder.newGameLayout.setVisibility(View.GONE);
        holder.playFirstLayout.setVisibility(View.GONE);
        // A playerOne holding the text "null" sends the game to the else branch, which shows the
        // radnomp1 string as the name and treats this user as not playerOne.
        if (!game.playerOne.equals("null")) {
            holder.usernameText.setText(game.username);
            isSecondPlayer = !game.playerOne.equals(this.currentUsername);
            int rounds;
            // Round 12 is checked first and shows the remove button. The scores pick the result:
            // opponentScore above myScore gives youwon on green_circle_button, below gives youlost
            // on red_circle_button, and equal gives itsadraw on white_circle_button_filled. All
            // three use white text.
            if (game.rounds == 12) {
                holder.removeButton.setVisibility(View.VISIBLE);
                if (game.opponentScore > game.myScore) {
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.youwon));
                    bgResId = R.drawable.green_circle_button;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                    holder.playButton.setTextColor(color);
                } else if (game.opponentScore < game.myScore) {
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.youlost));
                    bgResId = R.drawable.red_circle_button;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                    holder.playButton.setTextColor(color);
                } else {
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.itsadraw));
                    bgResId = R.drawable.white_circle_button_filled;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                    holder.playButton.setTextColor(color);
                }
            } else if (game.status.equals("surrender")) {
                holder.playButton.setText(holder.itemView.getContext().getString(R.string.surrender_title));
                bgResId = R.drawable.orange_circle_button;
                holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                holder.playButton.setTextColor(color);
            } else {
                // For playerOne, round 0 means waiting, rounds 1, 2, 5, 6, 9 and 10 are playable,
                // and rounds 3, 4, 7, 8 and 11 show playing. The other user gets the opposite
                // sets, with round 0 as the start. A value outside 0 to 12 matches no branch, so
                // the button has no background and keeps the text and text colour the recycled
                // holder had.
                rounds = game.rounds;
                if (!isSecondPlayer) {
                    if (rounds == 0) {
                        holder.playButton.setText(holder.itemView.getContext().getString(R.string.waitfo));
                        bgResId = R.drawable.orange_circle_button;
                        holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                        color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                        holder.playButton.setTextColor(color);
                    } else if (rounds == 1 || rounds == 2 || rounds == 5 || rounds == 6 || rounds == 9 || rounds == 10) {
                        // Binding runs again on every scroll or refresh, and the set stops one
                        // game from raising turnBadgeCount twice.
                        if (!this.countedGameIds.contains(game.gameId)) {
                            MainActivity.turnBadgeCount++;
                            this.countedGameIds.add(game.gameId);
                            // Prints the running count tagged A1; A2 to A4 tag the other three
                            // places that count.
                            System.out.println("NumberOpenRounds A1 " + MainActivity.turnBadgeCount);
                        }
                        // Filled orange with dark grey text marks a row where this user can act;
                        // rows waiting on the other side use the plain orange_circle_button with
                        // white text.
                        holder.playButton.setText(holder.itemView.getContext().getString(R.string.play));
                        bgResId = R.drawable.orange_circle_button_filled;
                        holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                        color = ContextCompat.getColor(holder.playButton.getContext(), R.color.darkgrey_newui);
                        holder.playButton.setTextColor(color);
                    } else if (rounds == 3 || rounds == 4 || rounds == 7 || rounds == 8 || rounds == 11) {
                        holder.playButton.setText(holder.itemView.getContext().getString(R.string.playing));
                        bgResId = R.drawable.orange_circle_button;
                        holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                        color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                        holder.playButton.setTextColor(color);
                    }
                } else if (rounds == 0) {
                    // Same once-per-gameId guard as above: a game at round 0 where this user is
                    // not playerOne counts toward turnBadgeCount.
                    if (!this.countedGameIds.contains(game.gameId)) {
                        MainActivity.turnBadgeCount++;
                        this.countedGameIds.add(game.gameId);
                        System.out.println("NumberOpenRounds A2 " + MainActivity.turnBadgeCount);
                    }
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.startg));
                    bgResId = R.drawable.orange_circle_button_filled;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.darkgrey_newui);
                    holder.playButton.setTextColor(color);
                    // The timeout check below hides this layout again once 24 hours have passed
                    // since lastUpdated.
                    holder.newGameLayout.setVisibility(View.VISIBLE);
                } else if (rounds == 3 || rounds == 4 || rounds == 7 || rounds == 8 || rounds == 11) {
                    if (!this.countedGameIds.contains(game.gameId)) {
                        MainActivity.turnBadgeCount++;
                        this.countedGameIds.add(game.gameId);
                        System.out.println("NumberOpenRounds A3 " + MainActivity.turnBadgeCount);
                    }
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.play));
                    bgResId = R.drawable.orange_circle_button_filled;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.darkgrey_newui);
                    holder.playButton.setTextColor(color);
                } else if (rounds == 1 || rounds == 2 || rounds == 5 || rounds == 6 || rounds == 9 || rounds == 10) {
                    holder.playButton.setText(holder.itemView.getContext().getString(R.string.playing));
                    bgResId = R.drawable.orange_circle_button;
                    holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), bgResId));
                    color = ContextCompat.getColor(holder.playButton.getContext(), R.color.white);
                    holder.playButton.setTextColor(color);
                }
            }
        } else {
            // Because isSecondPlayer is true here, the note check later uses rounds 3, 7 and 11.
            holder.usernameText.setText(holder.itemView.getContext().getString(R.string.radnomp1));
            isSecondPlayer = true;
            // sp1 counts toward the badge and shows both newGameLayout and playFirstLayout. sp2
            // shows radnomp2 on the plain orange_circle_button. Any other status leaves the button
            // text and colours as the recycled holder had them.
            if (game.status.equals("sp1")) {
                holder.newGameLayout.setVisibility(View.VISIBLE);
                if(!this.countedGameIds.contains(game.gameId)){
                    MainActivity.turnBadgeCount++;
                    countedGameIds.add(game.gameId);
                    System.out.println("NumberOpenRounds A4 " + MainActivity.turnBadgeCount);
                }
                holder.playFirstLayout.setVisibility(View.VISIBLE);
                holder.playButton.setText(holder.itemView.getContext().getString(R.string.play));
                holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), R.drawable.orange_circle_button_filled));
                holder.playButton.setTextColor(ContextCompat.getColor(holder.playButton.getContext(), R.color.darkgrey_newui));
            } else if (game.status.equals("sp2")) {
                holder.playButton.setText(holder.itemView.getContext().getString(R.string.radnomp2));
                holder.playButton.setBackground(ContextCompat.getDrawable(holder.playButton.getContext(), R.drawable.orange_circle_button));
                holder.playButton.setTextColor(ContextCompat.getColor(holder.playButton.getContext(), R.color.white));
            }
        }
        // A lastUpdated of 0 hides the whole timeout display.
        if (game.lastUpdated != 0L) {
            long lastUpdated = game.lastUpdated;
            // Example: a lastUpdated 30 h 15 min ago gives hours 30, so the strip shows 18 and the
            // hrs_short string. At 47 h 20 min ago, hoursLeft is 1, so it shows 40 and min_short.
            // At 48 h or more it shows "..." with the strip still visible.
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = currentTimeMillis - lastUpdated;
            long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed) % 60;
            if (hours >= 48) {
                holder.timeoutLayout.setVisibility(View.VISIBLE);
                // Any visible timeout strip hides newGameLayout, overriding what the round
                // branches set.
                holder.newGameLayout.setVisibility(View.GONE);
                holder.remainingTimeText.setText("...");
            } else if (hours < 24) {
                holder.timeoutLayout.setVisibility(View.GONE);
            } else {
                holder.timeoutLayout.setVisibility(View.VISIBLE);
                holder.newGameLayout.setVisibility(View.GONE);
                long hoursLeft = 48 - hours;
                StringBuilder remaining = new StringBuilder();
                if (hoursLeft > 1) {
                    remaining.append(String.valueOf(hoursLeft));
                    remaining.append(" ");
                    remaining.append(holder.itemView.getContext().getString(R.string.hrs_short));
                } else {
                    remaining.append(String.valueOf(60 - minutes));
                    remaining.append(" ");
                    remaining.append(holder.itemView.getContext().getString(R.string.min_short));
                }
                holder.remainingTimeText.setText(remaining.toString());
            }
        } else {
            holder.timeoutLayout.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled row acts on its current game; each
        // gets this adapter and the game.
        holder.playButton.setOnClickListener(new GameItemClickListener(this, game));
        holder.removeButton.setOnClickListener(new GameRemoveClickListener(this, game));
        holder.profilePic.setOnClickListener(new ProfilePicClickListener(this, game));
        String str = game.picture;
        // picture is a drawable name looked up with getIdentifier. A name with no matching
        // drawable gives 0, and getDrawable then throws Resources.NotFoundException, so picture
        // must be null, "null" or a real drawable name.
        if (str != null && !str.equals("null")) {
            int pictureResId = holder.profilePic.getResources().getIdentifier(str, "drawable", holder.profilePic.getContext().getPackageName());
            ImageView profilePic = holder.profilePic;
            profilePic.setBackground(profilePic.getResources().getDrawable(pictureResId));
            // Cleared because a recycled holder may still carry the menu_profil foreground set in
            // the else branch.
            holder.profilePic.setForeground(null);
        } else {
            ImageView profilePic2 = holder.profilePic;
            profilePic2.setBackground(profilePic2.getResources().getDrawable(R.drawable.white_round_achievement));
            ImageView profilePic3 = holder.profilePic;
            profilePic3.setForeground(profilePic3.getResources().getDrawable(R.drawable.menu_profil));
        }

        // The line reads opponentScore, a dash, then myScore after any note adjustment; the
        // concatenation at the end turns the builder into text.
        StringBuilder level = new StringBuilder()
                .append(game.opponentScore)
                .append(" - ");
        int myScore = game.myScore;

        int rounds;
        boolean bothTouched;
        String note;
        // A null or empty note leaves myScore as stored.
        if (game.note != null && !game.note.equals("")) {
            rounds = game.rounds;
            note = game.note;
            if (isSecondPlayer) {
                // Which rounds trigger the cut depends on the side: rounds 3, 7 and 11 when this
                // user is not playerOne, and rounds 1, 5 and 9 when they are.
                bothTouched = rounds == 3 | rounds == 7 | rounds == 11;
            } else {
                bothTouched = rounds == 9 | rounds == 5 | rounds == 1;
            }
            // In these rounds, the answers marked '1' in the note are taken off the score
            if (bothTouched) {
                int prevScore1 = 0;
                // The note must be at least five characters long; indexes 0, 2 and 4 are read, and
                // a shorter note throws StringIndexOutOfBoundsException.
                if (note.charAt(0) == '1') {
                    prevScore1 = 1;
                }
                int prevScore2 = 0;
                if (note.charAt(2) == '1') {
                    prevScore2 = 1;
                }
                int prevScore3 = 0;
                if (note.charAt(4) == '1') {
                    prevScore3 = 1;
                }
                if (prevScore2 != 0) {
                    prevScore1++;
                }
                // Example: with myScore 5 and '1', '0', '1' at indexes 0, 2 and 4, prevScore1 ends
                // at 1, prevScore3 adds one more, and myScore becomes 3. All three set to '1'
                // would take off 3.
                myScore -= prevScore3 != 0 ? prevScore1 + 1 : prevScore1;
            }
        }
        // With opponentScore 4, the row would then show "4 - 3".
        holder.levelText.setText(level + String.valueOf(myScore));
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }
}
