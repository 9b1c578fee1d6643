package melsatix;

import java.util.Vector;

/**
 * Only builds an empty player list and one fresh table.
 */
public class Manager {
	private Vector players; // main players vector
	private Player currentPlayer; // the one to throw card
	private Table table; // wher we throw cards
	public Manager(){
		this.players = new Vector();
		this.table = new Table();
	}

}
