/*
 * Constant tables that place the cards on each board, plus integer ids for the sixteen fruit
 * types.
 */
package com.ralbetec.babybus.pair.common;

public interface Coord {
	
	/**
	 * Indexed [screen][card]. Row lengths 4, 6, 8, 12, 16 and 20 must match the counts in
	 * Layer12.addCard, or the lookup runs past the row. Cards fill each grid row left to right;
	 * for example, screen 1 card 4 sits at x 513.
	 */
	public final static float card_coord_x[][] = {{415,615,415,615},
			{333, 513, 693, 333, 513, 693}, 
			{311,446,581,716,311,446,581,716}, 
			{311,446,581,716,311,446,581,716,311,446,581,716}, 
			{350,460,570,680,
			350,460,570,680,
			350,460,570,680,
			350,460,570,680}, 
			{299,406,513,620,727,
			299,406,513,620,727,
			299,406,513,620,727,
			299,406,513,620,727}};
	
	/**
	 * Uses the same indexing as the x table. On screen 1, cards 0-2 share y 210 and cards 3-5
	 * share y 390, forming a 3 by 2 grid.
	 */
	public final static float card_coord_y[][] = {{200,200,400,400}, 
			{210,210,210,390,390,390}, 
			{245,245,245,245,380,380,380,380}, 
			{162,162,162,162,
			297,297,297,297,
			432,432,432,432}, 
			{138,138,138,138,
			245,245,245,245,
			352,352,352,352,
			459,459,459,459}, 
			{138,138,138,138,138,
			245,245,245,245,245,
			352,352,352,352,352,
			459,459,459,459,459}};
	
	/**
	 * Dense ids 0 to 15. Layer12 stores them as the card types and matches pairs by comparing
	 * them.
	 */
	public final static int apple = 0;
	public final static int strawberry = 1;
	public final static int banana = 2;
	public final static int pear = 3;
	public final static int watermellon = 4;
	public final static int grape = 5;
	public final static int pineapple = 6;
	public final static int orange = 7;
	public final static int leechee = 8;
	public final static int durian = 9;
	public final static int dragon_fruit = 10;
	public final static int cherry = 11;
	public final static int lemon = 12;
	public final static int kiwi_fruit = 13;
	public final static int pawpaw = 14;
	public final static int coconut = 15;
	
	
	
}
