// Stand-in for the installer host's API (InstallAnywhere), which no registry serves.
package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The console: prints to standard output and reads answers from standard input. Choices are
 * shown numbered from 1; the indexes returned are 0-based. The answer back asks for the previous
 * step.
 */
public class ConsoleUtils {
	private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

	public void wprintln(String text) {
		System.out.println(text);
	}

	/** Asks for one choice until the answer is a number of the list. */
	public int createChoiceListAndGetValue(String prompt, String[] choices) throws PreviousRequestException {
		while (true) {
			int[] answer = ask(prompt, choices, "Enter the number of your choice: ");
			if (answer != null && answer.length == 1)
				return answer[0];
		}
	}

	/** Asks for choices, numbers separated by commas, until each is a number of the list. */
	public int[] createChoiceListAndGetMultipleValues(String prompt, String[] choices)
			throws PreviousRequestException {
		while (true) {
			int[] answer = ask(prompt, choices, "Enter the numbers of your choices, separated by commas: ");
			if (answer != null)
				return answer;
		}
	}

	/** Prints the list and reads one answer; null when it holds a word or a number out of range. */
	private int[] ask(String prompt, String[] choices, String request) throws PreviousRequestException {
		wprintln(prompt);
		for (int i = 0; i < choices.length; i++)
			wprintln("  " + (i + 1) + "- " + choices[i]);
		System.out.print(request);
		System.out.flush();
		String line;
		try {
			line = in.readLine();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		if (line == null)
			throw new IllegalStateException("No more input");
		if (line.trim().equalsIgnoreCase("back"))
			throw new PreviousRequestException();
		String[] parts = line.trim().isEmpty() ? new String[0] : line.split(",");
		int[] answer = new int[parts.length];
		try {
			for (int i = 0; i < parts.length; i++) {
				answer[i] = Integer.parseInt(parts[i].trim()) - 1;
				if (answer[i] < 0 || answer[i] >= choices.length)
					return null;
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return answer;
	}
}
