/*
 * Loads named formulas from a text file at construction and serves them by index. Each record is
 * problem=solution:name between two ';' characters, and both sides go through
 * EquationParser.parse.
 */
package parser;

import java.io.FileReader;
import java.util.Vector;

public class FormulaBank {
	private Vector formulas;
	private EquationParser parser;
	//read() returns -1 at the end of the file
	private final static char EOF = (char)-1;
	
	public FormulaBank(String fileName) {
		this.parser = new EquationParser();
		this.formulas = new Vector();
		// Any read or parse error is printed and swallowed, so the formulas added before it stay
		// in the list.
		try (FileReader fileReader = new FileReader(fileName)) {
			this.readFormulas(fileReader);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void readFormulas (FileReader fileReader) throws Exception {
		char now = ' ';
		while (now != '.') {
			String toAdd = "";
			char now2 = (char)fileReader.read();
			// The int -1 that read() returns at end of file, cast to char, equals EOF, so the end
			// of the file stops this skip loop.
			while (!(now2 == ';' || now2 == '.' || now2 == EOF)) {
				now2 = (char)fileReader.read();
			}
			if (now2 == ';') {
				now2 = (char)fileReader.read();
				//start record
				while (now2 != ';') {
					if (now2 == EOF)
						throw new Exception("Unclosed formula record");
					toAdd += String.valueOf(now2);
					now2 = (char)fileReader.read();
				}
				//end record
				addFormula(toAdd);
			} else {
				//End of the formula list, or of the file
				break;
			}
			// This consumes the character right after a record's closing ';'. If it is '.',
			// reading stops; reading also stops when a '.' or the end of the file is met while
			// looking for the next ';'.
			now = (char)fileReader.read();
		}
	}
	
	private void addFormula (String str) throws Exception {
		Equation prob;
		Equation solu;
		// Splits at the first '=' and the first ':'. "x^2=2*x:Power" gives problem "x^2", solution
		// "2*x" and name "Power", and the name keeps any spaces it has.
		int pos = str.indexOf('=');
		String prob_Str = str.substring(0, pos);
		prob = parser.parse(prob_Str);
		int pos2 = str.indexOf(':');
		String solu_Str = str.substring(pos + 1, pos2);
		solu = parser.parse(solu_Str);
		String name = str.substring(pos2 + 1);
		Formula newFormula = new Formula(prob, solu, name);
		this.formulas.add(newFormula);
	}
	
	public Formula getFormula (int i) {
		return (Formula)this.formulas.get(i);
	}
	
	public int getsize () {
		return this.formulas.size();
	}

}
