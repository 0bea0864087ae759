/*
 * Renders a text code as a 100 by 30 GIF for a captcha. It fills a white background, draws eight
 * randomly coloured noise lines, then draws each character in bold sans-serif with its own darker
 * random colour and a slightly varying baseline.
 */
package com.belrevex.centersdk.manage.utils;

import com.belrevex.centersdk.global.GlobalVar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * 验证码图片
 */
public class CaptchaUtils {

	private static final int WIDTH = 100;
	private static final int HEIGHT = 30;

	/**
	 * Draws the code on a small image and writes it to out as a GIF.
	 */
	public static void getRandGifCode(OutputStream out, String code) throws IOException {
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		// 干扰线
		for (int i = 0; i < 8; i++) {
			g.setColor(randColor());
			g.drawLine(GlobalVar.rand.nextInt(WIDTH), GlobalVar.rand.nextInt(HEIGHT),
					GlobalVar.rand.nextInt(WIDTH), GlobalVar.rand.nextInt(HEIGHT));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
		// Splits 90 pixels evenly among the characters. A 4-character code gives a step of 22, so
		// glyphs start at x 5, 27, 49 and 71. Math.max keeps an empty code from dividing by zero.
		int step = (WIDTH - 10) / Math.max(code.length(), 1);
		for (int i = 0; i < code.length(); i++) {
			g.setColor(randColor().darker());
			g.drawString(String.valueOf(code.charAt(i)), 5 + i * step, 22 + GlobalVar.rand.nextInt(5));
		}
		g.dispose();
		ImageIO.write(image, "gif", out);
	}

	private static Color randColor() {
		return new Color(GlobalVar.rand.nextInt(200), GlobalVar.rand.nextInt(200), GlobalVar.rand.nextInt(200));
	}
}
