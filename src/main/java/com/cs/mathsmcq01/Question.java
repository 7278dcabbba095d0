/*
 * Builds one random subtraction problem with four shuffled options, exactly one of which is the
 * correct difference.
 */
package com.cs.mathsmcq01;

import java.util.Random;

class Question {
    private int answer;
    private String questionPhrase;
    private int[] answerArray;

    Question(int maxValue){

        Random rand = new Random();
        // Operands fall in 0 to maxValue-1, so the answer can be negative; for example, 3 - 7
        // gives -4.
        int first = rand.nextInt(maxValue);
        int second = rand.nextInt(maxValue);

        answer = first-second;
        questionPhrase = first+" - "+second+" = ";
        int concealedAnswerIndex=rand.nextInt(4);

        answerArray = new int[]{0,1,2,3};
        answerArray[0]=answer+1;
        answerArray[1]=answer+10;
        answerArray[2]=answer-5;
        answerArray[3]=answer-2;
        shuffleArray(answerArray);
        // After the shuffle, a random slot is overwritten with the answer, which drops one of the
        // four offsets; for an answer of -4, whichever of -3, 6, -9 and -6 landed at that index is
        // lost.
        answerArray[concealedAnswerIndex] = answer;
    }



    //Fisher-Yates shuffle Algorithm
    private void shuffleArray(int[] ar)
    {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = ar[index];
            ar[index] = ar[i];
            ar[i] = temp;
        }
    }

    int getAnswer(){
        return answer;
    }

    int[] getAnswerArray(){
        return answerArray;
    }
    String getQuestionPhrase(){
        return questionPhrase;
    }
}
