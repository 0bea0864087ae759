/*
 * Checks ProbabilityGenerator's draws by repetition. Bounds are checked on every draw, and outcome
 * shares over many draws are compared with their probability, using tolerances of several standard
 * deviations. It also checks the errors thrown for bad percent or weight arrays, and that each
 * weight generator returns its weighted entry rather than the one of weight 0.
 */
package com.belrevex.centersdk.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RandomDrawTest {

    @Test
    void randomIntStaysInItsBounds() {
        for (int i = 0; i < 500; i++) {
            int v = ProbabilityGenerator.randomInt(3, 5);
            assertTrue(v >= 3 && v <= 5, "" + v);
        }
        // Reversed bounds are expected to give 5 rather than a value between them.
        assertEquals(5, ProbabilityGenerator.randomInt(5, 3));
        assertEquals(4, ProbabilityGenerator.randomInt(4, 4));
    }

    @Test
    void percentsMustSumTo100WithoutZeros() {
        for (int i = 0; i < 200; i++) {
            int v = ProbabilityGenerator.randomChoiceWithPercents(new int[] {30, 70});
            assertTrue(v == 0 || v == 1);
        }
        int firsts = 0;
        for (int i = 0; i < 400000; i++) {
            // 1 - v counts the draws of index 0. Over 400000 draws the standard deviation of a
            // 0.30 share is about 0.0007, so the tolerance of 0.003 is about four of them.
            firsts += 1 - ProbabilityGenerator.randomChoiceWithPercents(new int[] {30, 70});
        }
        assertEquals(0.30, firsts / 400000.0, 0.003);
        // A sum of 90 is refused, and so is a 0 entry even when the sum is 100.
        assertThrows(RuntimeException.class, () -> ProbabilityGenerator.randomChoiceWithPercents(new int[] {50, 40}));
        assertThrows(RuntimeException.class, () -> ProbabilityGenerator.randomChoiceWithPercents(new int[] {100, 0}));
    }

    @Test
    void zeroWeightsAreNeverDrawnAndEqualWeightsEvenly() {
        for (int i = 0; i < 500; i++) {
            assertNotEquals(1, ProbabilityGenerator.randomChoiceWithWeights(new int[] {5, 0, 5}));
            assertEquals(1, ProbabilityGenerator.randomChoiceWithWeights(new int[] {0, 1}));
        }
        int firsts = 0;
        for (int i = 0; i < 60000; i++) {
            firsts += 1 - ProbabilityGenerator.randomChoiceWithWeights(new int[] {1, 1});
        }
        // For a 0.5 share over 60000 draws one standard deviation is about 0.002, so 0.02 allows
        // about ten.
        assertEquals(0.5, firsts / 60000.0, 0.02);
        assertThrows(RuntimeException.class, () -> ProbabilityGenerator.randomChoiceWithWeights(new int[0]));
    }

    @Test
    void weightGeneratorsDrawTheirOwnEntries() {
        // The text is the weight, then one kind,itemId,amount triple per item, with each part
        // separated by /.
        ItemWeight box = new ItemWeight("50/1,10001,2/2,10002,3");
        assertEquals(50, box.getWeight());
        assertEquals(2, box.getItems().length);
        KindItemBean second = box.getItems()[1];
        assertEquals(2, second.kind);
        assertEquals(10002, second.itemId);
        assertEquals(3, second.amount);

        ItemWeightGenerator items = new ItemWeightGenerator();
        items.add(box);
        items.add(new ItemWeight("0/1,10003,1"));
        OneItemWeightGenerator ones = new OneItemWeightGenerator();
        OneItemWeight one = new OneItemWeight(10001, 1, 10);
        ones.add(one);
        ones.add(new OneItemWeight(10002, 1, 0));
        RandomItemWeightGenerator ranges = new RandomItemWeightGenerator();
        RandomItemWeight range = new RandomItemWeight(10001, 1, 5, 10);
        ranges.add(range);
        ranges.add(new RandomItemWeight(10002, 1, 5, 0));
        // Each generator also holds an entry of weight 0, so every draw must return the very
        // instance of its weighted entry.
        for (int i = 0; i < 100; i++) {
            assertSame(box, items.generate());
            assertSame(one, ones.generate());
            assertSame(range, ranges.generate());
        }
        assertSame(one, ones.getWeight(10001));
        assertSame(range, ranges.getWeight(10001));
    }
}
