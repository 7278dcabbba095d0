/*
 * Tracks one quiz round: each new question replaces the current one and raises its operand bound,
 * and answers are scored against whichever question is current.
 */
package com.cs.mathsmcq01;

import java.util.ArrayList;
import java.util.List;

class Game {

    private int numberCorrect = 0;
    private int totalQuestions = 0;
    private Question currentQuestion = new Question(20);
    private List<Question> questions = new ArrayList<>();

    void makeNewQuestion(){
        // The bound rises by two per question: the first gets 5 (operands 0 to 4), the second 7.
        currentQuestion = new Question(totalQuestions*2+5);
        totalQuestions++;
        questions.add(currentQuestion);
    }

    void checkAnswer(int answer){
        if (currentQuestion.getAnswer() == answer) {
            numberCorrect++;
        }
    }

    int getNumberCorrect(){
        return numberCorrect;
    }

    int getTotalQuestions(){
        return totalQuestions;
    }

    Question getCurrentQuestion(){
        return currentQuestion;
    }
}
