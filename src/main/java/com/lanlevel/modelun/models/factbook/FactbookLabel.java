/*
 * Pairs one caption with its text value for a single display line.
 */
package com.lanlevel.modelun.models.factbook;

public class FactbookLabel {
	public String label;
	public String value;

	public FactbookLabel(String label, String value) {
		this.label = label;
		this.value = value;
	}
}
