/*
 * Platform hooks the game calls for ads, rating, more-games links and startup prompts.
 */
package com.quadavo.pumpkinsmash;

public interface ActionResolver {

    void moreGames();

    void rateGame();

    void loadInterstital();

    void showInterstital();

    void rateAndShareStartup();

    void showAdBanner();

    void hideAdBanner();

    void showOrLoadInterstital();

}
