/*
 * Checks that FormulaBank reads formula:name records, each closed by a semicolon, until the end of
 * the file and drops a record left open.
 */
package parser;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class FormulaBankTest {

	/**
	 * Writes the text to a temporary file that is deleted when the JVM exits, and loads a bank
	 * from that file.
	 */
	private FormulaBank bankOf(String text) throws Exception {
		File file = File.createTempFile("formulas", ".txt");
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return new FormulaBank(file.getPath());
	}

	/**
	 * The timeout fails the test if reading does not stop at the end of the file.
	 */
	@Test(timeout = 5000)
	public void theEndOfTheFileEndsTheListAndDropsAnUnclosedRecord() throws Exception {
		FormulaBank bank = bankOf(";d(N)=0:Constant Rule;\n;d(E1+E2)=d(E1)+d(E2):Sum Rule;\n");
		assertEquals(2, bank.getsize());
		assertEquals("Sum Rule", bank.getFormula(1).getFormulaName());

		bank = bankOf(";d(N)=0:Constant Rule;\n;d(E1+E2)=d(E1)+d(E2):Sum Rule\n");
		assertEquals(1, bank.getsize());
		assertEquals("Constant Rule", bank.getFormula(0).getFormulaName());
	}
}
