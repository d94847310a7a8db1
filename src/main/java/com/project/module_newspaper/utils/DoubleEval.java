/*
 * Linearly interpolates two numbers as doubles for animators: fraction 0.25 from 10 to 30 gives 10
 * + 0.25 × 20 = 15.0.
 */
package com.project.module_newspaper.utils;

import android.animation.TypeEvaluator;

public class DoubleEval implements TypeEvaluator<Number> {
    @Override
    public Number evaluate(float f, Number startValue, Number endValue) {
        double fraction = (double) f;
        return startValue.doubleValue()+(fraction*(endValue.doubleValue()-startValue.doubleValue()));
    }
}
